/*
 * Wraps an inflated item_document_view layout, with a RelativeLayout root, in an object that
 * exposes its child views as final fields. inflate creates the view and passes its root to bind,
 * which looks up each child in order and throws with the first absent id. getRoot returns the root
 * for use as an item view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnofen.its.busconnect.R;

import androidx.viewbinding.ViewBindings;

public final class DocumentViewBinding {
  /**
   * The root after bind's cast to RelativeLayout, reachable only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgDownload;

  @NonNull
  public final ImageView imgViewDocument;

  @NonNull
  public final LinearLayout llImgContainer;

  @NonNull
  public final TextView txtDocumentName;

  private DocumentViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgDownload,
      @NonNull ImageView imgViewDocument, @NonNull LinearLayout llImgContainer,
      @NonNull TextView txtDocumentName) {
    this.rootView = rootView;
    this.imgDownload = imgDownload;
    this.imgViewDocument = imgViewDocument;
    this.llImgContainer = llImgContainer;
    this.txtDocumentName = txtDocumentName;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns this layout's own root, which bind needs; attachment
    // follows by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_document_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentViewBinding bind(@NonNull View rootView) {
    // Looks up every required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.img_download;
      ImageView imgDownload = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgDownload == null) {
        break missingId;
      }

      id = R.id.img_view_document;
      // A view of the wrong class under this id makes the cast throw ClassCastException rather
      // than the missing-view error.
      ImageView imgViewDocument = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgViewDocument == null) {
        break missingId;
      }

      id = R.id.ll_img_container;
      LinearLayout llImgContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llImgContainer == null) {
        break missingId;
      }

      id = R.id.txt_document_name;
      TextView txtDocumentName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDocumentName == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; a root that is not a RelativeLayout fails
      // this cast.
      return new DocumentViewBinding((RelativeLayout) rootView, imgDownload, imgViewDocument,
          llImgContainer, txtDocumentName);
    }
    // Only the first absent id is named: if img_download and txt_document_name are both missing,
    // the message mentions only img_download.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
