/*
 * Gives typed references to an item_document_type row: a folder ImageView, a text and the
 * RelativeLayout root. inflate builds the row and passes it to bind, which resolves two ids in
 * order and throws naming the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnofen.its.busconnect.R;

import androidx.viewbinding.ViewBindings;

public final class DocumentTypeItemBinding {

  private final RelativeLayout rootView;

  public final ImageView folderIcon;

  /**
   * Same object as rootView; bind takes it from the root instead of searching by id.
   */
  public final RelativeLayout containerLayout;

  public final TextView documentTypeText;

  private DocumentTypeItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView folderIcon,
      @NonNull RelativeLayout containerLayout, @NonNull TextView documentTypeText) {
    this.rootView = rootView;
    this.folderIcon = folderIcon;
    this.containerLayout = containerLayout;
    this.documentTypeText = documentTypeText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the row root is returned; with attachToParent true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.item_document_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentTypeItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.img_folder;
      ImageView folderIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (folderIcon == null) {
        break missingId;
      }

      // Cast between the two lookups, so a root that is not a RelativeLayout throws
      // ClassCastException before txt_document_type is searched.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      id = R.id.txt_document_type;
      TextView documentTypeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (documentTypeText == null) {
        break missingId;
      }

      return new DocumentTypeItemBinding((RelativeLayout) rootView, folderIcon, containerLayout,
          documentTypeText);
    }
    // id still holds the failed lookup, img_folder or txt_document_type, whose resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
