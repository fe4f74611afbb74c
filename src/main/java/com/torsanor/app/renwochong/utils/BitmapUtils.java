package com.torsanor.app.renwochong.utils;

import android.media.Image;

import java.nio.ByteBuffer;

/**
 * 图像数据转换
 */
public class BitmapUtils {

    /**
     * Copies the three planes of a YUV_420_888 frame into one NV21 array: width*height luminance
     * bytes, then the chroma at quarter resolution as interleaved V,U pairs. Each plane's row
     * stride and pixel stride are honoured, so padded rows and interleaved chroma planes are both
     * read correctly.
     *
     * @param planes Y, U and V planes, in that order, as Image.getPlanes() returns them
     */
    public static byte[] yuv420ThreePlanesToNV21Bytes(Image.Plane[] planes, int width, int height) {
        int ySize = width * height;
        int chromaWidth = width / 2;
        int chromaHeight = height / 2;
        byte[] out = new byte[ySize + 2 * chromaWidth * chromaHeight];

        // 亮度
        copyPlane(planes[0], width, height, out, 0, 1);
        // NV21 的色度是 V 在前, U 在后
        copyPlane(planes[2], chromaWidth, chromaHeight, out, ySize, 2);
        copyPlane(planes[1], chromaWidth, chromaHeight, out, ySize + 1, 2);
        return out;
    }

    /**
     * Reads a planeWidth x planeHeight plane into out, starting at offset and stepping outStride
     * bytes per pixel.
     */
    private static void copyPlane(Image.Plane plane, int planeWidth, int planeHeight,
                                  byte[] out, int offset, int outStride) {
        ByteBuffer buffer = plane.getBuffer();
        int rowStride = plane.getRowStride();
        int pixelStride = plane.getPixelStride();
        byte[] row = new byte[rowStride];
        int outIndex = offset;
        for (int y = 0; y < planeHeight; y++) {
            int rowStart = y * rowStride;
            // The last row may be shorter than rowStride, so only the bytes it holds are read.
            int rowLength = Math.min(rowStride, buffer.limit() - rowStart);
            buffer.position(rowStart);
            buffer.get(row, 0, rowLength);
            for (int x = 0; x < planeWidth; x++) {
                out[outIndex] = row[x * pixelStride];
                outIndex += outStride;
            }
        }
    }
}
