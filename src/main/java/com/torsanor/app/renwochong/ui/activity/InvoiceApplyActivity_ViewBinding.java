/*
 * Fills twenty-six view fields of the invoice application activity from one root view: text views,
 * layout containers, three radio buttons, edit fields and one image view. No listeners are
 * attached here, so any handling of these views lies outside this binding. Unbind nulls each of
 * the twenty-six fields in the order they were bound, then calls the parent's unbind; a second
 * unbind throws.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector_ViewBinding;

public class InvoiceApplyActivity_ViewBinding extends ActivityDirector_ViewBinding {
  private InvoiceApplyActivity target;

  public InvoiceApplyActivity_ViewBinding(InvoiceApplyActivity target) {
    // Searches the window's decor view, so the activity's content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceApplyActivity_ViewBinding(InvoiceApplyActivity target, View source) {
    super(target, source);

    this.target = target;

    // Six text views come first. Lookups stop at the first missing id, so a layout lacking any of
    // the twenty-six views makes the constructor throw and leaves the later fields null.
    target.money_tv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'money_tv'", TextView.class);
    target.content_fapiao = Utils.findRequiredViewAsType(source, R.id.content_fapiao, "field 'content_fapiao'", TextView.class);
    target.address_sjdz = Utils.findRequiredViewAsType(source, R.id.address_sjdz, "field 'address_sjdz'", TextView.class);
    target.billtype_text = Utils.findRequiredViewAsType(source, R.id.billtype_text, "field 'billtype_text'", TextView.class);
    target.sjr_name = Utils.findRequiredViewAsType(source, R.id.sjr_name, "field 'sjr_name'", TextView.class);
    target.sjr_phone = Utils.findRequiredViewAsType(source, R.id.sjr_phone, "field 'sjr_phone'", TextView.class);
    // Nine containers typed as LinearLayout; if the layout turns one into another view group, the
    // type check fails here at bind time rather than later in the activity.
    target.billtype_layout = Utils.findRequiredViewAsType(source, R.id.billtype_layout, "field 'billtype_layout'", LinearLayout.class);
    target.billtaitou_layout = Utils.findRequiredViewAsType(source, R.id.billtaitou_layout, "field 'billtaitou_layout'", LinearLayout.class);
    target.shuihao_layout = Utils.findRequiredViewAsType(source, R.id.shuihao_layout, "field 'shuihao_layout'", LinearLayout.class);
    target.bank_layout = Utils.findRequiredViewAsType(source, R.id.bank_layout, "field 'bank_layout'", LinearLayout.class);
    target.bankNo_layout = Utils.findRequiredViewAsType(source, R.id.bankNo_layout, "field 'bankNo_layout'", LinearLayout.class);
    target.qyaddress_layout = Utils.findRequiredViewAsType(source, R.id.qyaddress_layout, "field 'qyaddress_layout'", LinearLayout.class);
    target.qyphone_layout = Utils.findRequiredViewAsType(source, R.id.qyphone_layout, "field 'qyphone_layout'", LinearLayout.class);
    target.shaddress_layout = Utils.findRequiredViewAsType(source, R.id.shaddress_layout, "field 'shaddress_layout'", LinearLayout.class);
    target.address_detail = Utils.findRequiredViewAsType(source, R.id.address_detail, "field 'address_detail'", LinearLayout.class);
    // The three radio buttons are bound individually, and no checked-change listener is attached
    // to them here.
    target.radio0 = Utils.findRequiredViewAsType(source, R.id.radio0, "field 'radio0'", RadioButton.class);
    target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radio1'", RadioButton.class);
    target.radio2 = Utils.findRequiredViewAsType(source, R.id.radio2, "field 'radio2'", RadioButton.class);
    // Six edit fields; this binding only stores them and never reads or writes their text.
    target.ttmc_edit = Utils.findRequiredViewAsType(source, R.id.ttmc_edit, "field 'ttmc_edit'", EditText.class);
    target.shuihao_edit = Utils.findRequiredViewAsType(source, R.id.shuihao_edit, "field 'shuihao_edit'", EditText.class);
    target.bankname_edit = Utils.findRequiredViewAsType(source, R.id.bankname_edit, "field 'bankname_edit'", EditText.class);
    target.bankno_edit = Utils.findRequiredViewAsType(source, R.id.bankno_edit, "field 'bankno_edit'", EditText.class);
    target.qyaddress_edit = Utils.findRequiredViewAsType(source, R.id.qyaddress_edit, "field 'qyaddress_edit'", EditText.class);
    target.qyphone_edit = Utils.findRequiredViewAsType(source, R.id.qyphone_edit, "field 'qyphone_edit'", EditText.class);
    target.email_edit = Utils.findRequiredViewAsType(source, R.id.email_edit, "field 'email_edit'", EditText.class);
    // The single image view closes the list of fields; it is bound like the rest, with a required
    // lookup and a type check.
    target.righttt = Utils.findRequiredViewAsType(source, R.id.righttt, "field 'righttt'", ImageView.class);
  }

  @Override
  public void unbind() {
    InvoiceApplyActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Every field bound in the constructor needs a matching line here; a field added above without
    // one would keep its view after unbind.
    target.money_tv = null;
    target.content_fapiao = null;
    target.address_sjdz = null;
    target.billtype_text = null;
    target.sjr_name = null;
    target.sjr_phone = null;
    target.billtype_layout = null;
    target.billtaitou_layout = null;
    target.shuihao_layout = null;
    target.bank_layout = null;
    target.bankNo_layout = null;
    target.qyaddress_layout = null;
    target.qyphone_layout = null;
    target.shaddress_layout = null;
    target.address_detail = null;
    target.radio0 = null;
    target.radio1 = null;
    target.radio2 = null;
    target.ttmc_edit = null;
    target.shuihao_edit = null;
    target.bankname_edit = null;
    target.bankno_edit = null;
    target.qyaddress_edit = null;
    target.qyphone_edit = null;
    target.email_edit = null;
    target.righttt = null;

    // The parent's unbind runs only after all of this class's fields are cleared.
    super.unbind();
  }
}
