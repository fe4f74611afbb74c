/*
 * Shows the images attached to a fault report through an ArrayAdapter, loading each with Glide
 * from one of three sources chosen by the item's fileType: a drawable resource id, a URL string or
 * a content Uri. Resource items get no delete icon; URL and Uri items show one. Tapping the icon
 * only reports the item's position to the DeleteImageCallback set through
 * `setDeleteImageCallback`, so removing the item and refreshing the list is left to that
 * callback's owner. Row views are reused through a ViewHolder2 kept in the view tag.
 */
package com.torsanor.app.renwochong.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torsanor.app.renwochong.R;

import java.util.List;

import lombok.Data;

public class FaultReportImageAdapter extends ArrayAdapter<FaultReportImageAdapter.Image> {
    private static final String TAG = FaultReportImageAdapter.class.getSimpleName();
    private static final int RESOURCE_ID = R.layout.item_fault_image;

    /**
     * Values for Image.fileType that pick which Image field is loaded: resourceId, url or uri.
     */
    public static final int IMAGE_TYPE_RESOURCE = 0;
    public static final int IMAGE_TYPE_URL = 1;
    public static final int IMAGE_TYPE_URI = 2;

    /**
     * While this is null, taps on the delete icon do nothing.
     */
    private DeleteImageCallback deleteImageCallback;

    public void setDeleteImageCallback(DeleteImageCallback deleteImageCallback) {
        this.deleteImageCallback = deleteImageCallback;
    }

    public FaultReportImageAdapter(Context context, List<Image> data) {
        super(context, RESOURCE_ID, data);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder2 viewHolder;

        if (convertView != null) {
            viewHolder = (ViewHolder2) convertView.getTag();
        } else {
            viewHolder = new ViewHolder2();
            convertView = LayoutInflater.from(this.getContext()).inflate(RESOURCE_ID, parent, false);
            viewHolder.ivImage = convertView.findViewById(R.id.iv_image);
            viewHolder.ivDelete = convertView.findViewById(R.id.iv_delete);

            convertView.setTag(viewHolder);
        }

        try {
            final Image item = getItem(position);

            // 资源Id
            if (item.getFileType() == IMAGE_TYPE_RESOURCE) {
                // Resource items cannot be deleted, so their delete icon is hidden, though the
                // click listener below is still attached.
                viewHolder.ivDelete.setVisibility(View.GONE);
                Glide.with(getContext())
                        .setDefaultRequestOptions(new RequestOptions().centerInside().fitCenter().dontAnimate())
                        .load(item.getResourceId())
                        .into(viewHolder.ivImage);
            }
            // URL图片
            else if (item.getFileType() == IMAGE_TYPE_URL) {
                viewHolder.ivDelete.setVisibility(View.VISIBLE);
                Glide.with(getContext())
                        .setDefaultRequestOptions(new RequestOptions().centerCrop().fitCenter().dontAnimate())
                        .load(item.getUrl())
                        .into(viewHolder.ivImage);
            }
            // Uri图片
            else if (item.getFileType() == IMAGE_TYPE_URI) {
                viewHolder.ivDelete.setVisibility(View.VISIBLE);
                Glide.with(getContext())
                        .setDefaultRequestOptions(new RequestOptions().centerCrop().fitCenter().dontAnimate())
                        .load(item.getUri())
                        .into(viewHolder.ivImage);
            }

            // The position captured is the one from this bind; a reused view gets a fresh listener
            // on every bind, so it always reports the row it currently shows.
            viewHolder.ivDelete.setOnClickListener((v) -> {
                if (deleteImageCallback != null) {
                    deleteImageCallback.onDeleteImage(position);
                }
            });
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }

        return convertView;
    }


    public class ViewHolder2 {
        public ImageView ivImage;
        public ImageView ivDelete;
    }

    public interface DeleteImageCallback {
        /**
         * Receives the adapter position of the row whose delete icon was tapped.
         */
        void onDeleteImage(int postion);
    }

    /**
     * A new Image has fileType 0 and resourceId 0 until set, so an item whose type is never set is
     * treated as IMAGE_TYPE_RESOURCE.
     */
    @Data
    public static class Image {
        private String url;
        private Uri uri;
        private String path;
        private int resourceId;
        private int fileType;
    }
}
