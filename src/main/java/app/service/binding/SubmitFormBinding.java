/*
 * View binding for a submit form rooted in a NestedScrollView. It holds a submit view, a text
 * input, a tab view, an upload item and an item layout. bind also requires tv_400, which the
 * constructor accepts but does not store. Any missing child makes bind throw a
 * NullPointerException naming it.
 */
package app.service.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import cn.norranix.app.service.R;
import cn.norranix.coresdk.baseui.widget.HorizontalTabView;
import cn.norranix.coresdk.baseui.widget.LoadingTextView;
import cn.norranix.coresdk.widgets.InfoItemView;

import androidx.viewbinding.ViewBinding;

public final class SubmitFormBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the view passed to bind.
   */
  @NonNull
  private final NestedScrollView rootView;


    @NonNull
    public final LoadingTextView submitButton;
    @NonNull
    public final EditText contentEdit;
    @NonNull
    public final HorizontalTabView tabView;
    @NonNull
    public final InfoItemView uploadInfo;
    @NonNull
    public final LinearLayout itemLayout;

    /**
     * txt400 is accepted but not kept, so the binding exposes five children.
     */
    public SubmitFormBinding(@NonNull NestedScrollView view, @NonNull LoadingTextView btnSubmit, @NonNull EditText edtContent,
            @NonNull HorizontalTabView htsTab, @NonNull InfoItemView infoUpload, @NonNull LinearLayout layoutItem,
            @NonNull TextView txt400) {
    this.rootView = view;
        this.submitButton = btnSubmit;
        this.contentEdit = edtContent;
        this.tabView = htsTab;
        this.uploadInfo = infoUpload;
        this.itemLayout = layoutItem;
    }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

    @NonNull
    public static SubmitFormBinding bind(@NonNull View view) {
        int id = R.id.btn_submit;
        LoadingTextView btnSubmit = view.findViewById(id);
        if (btnSubmit != null) {
            id = R.id.edt_content;
            EditText edtContent = view.findViewById(id);
            if (edtContent != null) {
                id = R.id.hts_tab;
                HorizontalTabView htsTab = view.findViewById(id);
                if (htsTab != null) {
                    id = R.id.info_upload;
                    InfoItemView infoUpload = view.findViewById(id);
                    if (infoUpload != null) {
                        id = R.id.layout_item;
                        LinearLayout layoutItem = view.findViewById(id);
                        if (layoutItem != null) {
                            // tv_400 must be present for bind to succeed, even though no field
                            // holds it.
                            id = R.id.tv_400;
                            TextView txt400 = view.findViewById(id);
                            if (txt400 != null) {
                                // Throws ClassCastException if the root is not a NestedScrollView.
                                return new SubmitFormBinding((NestedScrollView) view, btnSubmit, edtContent, htsTab, infoUpload, layoutItem, txt400);
                            }
                        }
                    }
                }
            }
        }
        // id is the lookup that failed. For example, a missing hts_tab is named in the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
