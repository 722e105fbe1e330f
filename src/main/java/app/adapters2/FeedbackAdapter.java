/*
 * Lists feedback entries as cards showing the PNR, passenger name, an optional group header and
 * the feedback date. Below these sits a horizontal strip of the entry's sorry-card images and,
 * while the entry has fewer than six images, a "+" tile. Tapping an image or the tile opens a
 * camera-or-gallery dialog, and the choice goes to PhotoSourceListener with the tapped view, its
 * strip and the item. Card taps and the upload button go to CardClickListener and UploadListener.
 * onCreateViewHolder creates the progress drawable that the image loads in onBindViewHolder start
 * and stop.
 */
package app.adapters2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.imageview.ShapeableImageView;
import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.api.response.FeedbackResponse;

import java.util.ArrayList;
import java.util.List;

public class FeedbackAdapter extends RecyclerView.Adapter<FeedbackAdapter.SorryCardViewHolder> {
    private ArrayList<FeedbackResponse.FeedbackItem> items;
    private Context context;
    private View cardView;
    private CircularProgressDrawable loader;
    /**
     * Image being handled in the bind loop. After a bind it holds the last image of that item.
     */
    private FeedbackResponse.SorryCardImage currentImage=null;
    /**
     * Callbacks from the hosting screen. The adapter only forwards events to them and does no
     * camera, gallery or upload work itself.
     */
    private final CardClickListener cardListener;
    private final PhotoSourceListener photoSourceListener;
    private final UploadListener uploadListener;

    public interface CardClickListener {
        void onCardClick(FeedbackResponse.FeedbackItem item);
    }
    /**
     * isCamera is true for the camera choice and false for the gallery. imageId is an existing
     * image's SCDID, or 0 when the "+" tile was tapped.
     */
    public interface PhotoSourceListener {
        void onPhotoSourceSelected(boolean isCamera, ShapeableImageView imageHolder, LinearLayout layoutImages, int imageId, FeedbackResponse.FeedbackItem item, int imageCount);

    }
    /**
     * Receives the image list stored on the item, together with the strip layout that holds its
     * thumbnails.
     */
    public interface UploadListener {
        void onUpload(FeedbackResponse.FeedbackItem item, List<FeedbackResponse.SorryCardImage> images, LinearLayout layoutImages);

    }
    public FeedbackAdapter(Context context, ArrayList< FeedbackResponse.FeedbackItem> items, CardClickListener cardListener, PhotoSourceListener photoSourceListener, UploadListener uploadListener) {
        this.context = context;
        this.items = items;
        this.cardListener = cardListener;
        this.photoSourceListener = photoSourceListener;
        this.uploadListener = uploadListener;
        this.imageItems=new ArrayList<>();
    }
    /**
     * Looks up the card's views once per inflated view, so binds do not repeat the id lookups.
     */
    public static class SorryCardViewHolder extends RecyclerView.ViewHolder {
        private final Context context;
        private TextView pnrText,passengerNameText,feedbackText,headerText;
        private CardView cardHeader,sorryCard;
        private HorizontalScrollView imageScroll;
        private LinearLayout imageLayout;
        private Button uploadButton;

        SorryCardViewHolder(Context context, View view) {
            super(view);
            this.context = context;
            pnrText = view.findViewById(R.id.tvSleepPNRNoValue);
            passengerNameText = view.findViewById(R.id.tvSleepPassengerNameValue);
            feedbackText = view.findViewById(R.id.tvSleepFeedBackValue);
            cardHeader = view.findViewById(R.id.cardSleepGrpHeader);
            headerText = view.findViewById(R.id.txtSleepGrpHeader);
            sorryCard = view.findViewById(R.id.card_sorry_layout);
            imageScroll = view.findViewById(R.id.horizontalscroll_img);
            imageLayout = view.findViewById(R.id.layout_images);
            uploadButton = view.findViewById(R.id.btn_UploadPhotoSorryCard);
        }
    }
    //-------------------Image selection
    private ArrayList<FeedbackResponse.SorryCardImage> imageItems;
    /**
     * Last holder bound. Every bind overwrites it, so it does not identify a particular card.
     */
    SorryCardViewHolder currentHolder;
    /**
     * Image count of the most recently bound item, including images whose path is empty.
     */
    public int imageCount=0;

    // Adds the "+" button to the image layout; it opens the photo source dialog
    public void addAddPhotoButton(LinearLayout layout, FeedbackResponse.FeedbackItem item, int countImage) {
        ShapeableImageView addPhotoBtn = new ShapeableImageView(context);

        // Styling: shape, scaling, icon and color
        addPhotoBtn.setShapeAppearanceModel(addPhotoBtn.getShapeAppearanceModel()
                .toBuilder()
                .setAllCorners(0, 10)
                .build());
        addPhotoBtn.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addPhotoBtn.setImageResource(com.galnofen.its.busconnect.R.drawable.ic_baseline_add_24);
        // A grey background and a square size from the _30sdp dimension, the same as the
        // thumbnails, so the tile lines up with them.
        addPhotoBtn.setBackground(context.getDrawable(R.color.Grey));

        // Layout params
        int w = context.getResources().getDimensionPixelSize(R.dimen._30sdp);
        int h = context.getResources().getDimensionPixelSize(R.dimen._30sdp);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, h);
        // LayoutParams margins are in pixels.
        params.setMargins(5, 5, 5, 5);
        addPhotoBtn.setLayoutParams(params);

        addPhotoBtn.setId(ViewCompat.generateViewId());

        // Add to layout
        layout.addView(addPhotoBtn);

        // Click listener for button
        addPhotoBtn.setOnClickListener(new ImageClickListener(context, addPhotoBtn, layout, 0, photoSourceListener, item, countImage));
    }

    /**
     * Inner class that records the tapped view, its strip, the image id, the item and the count at
     * the moment it is attached. Each bind attaches new listeners to newly created views instead
     * of changing old ones.
     */
    public class ImageClickListener implements View.OnClickListener {
        Context context;
        ShapeableImageView image;
        LinearLayout container;
        int position;
        PhotoSourceListener listener;
        FeedbackResponse.FeedbackItem item;
        int count;

        public ImageClickListener(Context context, ShapeableImageView image, LinearLayout container, int position, PhotoSourceListener listener, FeedbackResponse.FeedbackItem item, int count) {
            this.context = context;
            this.image = image;
            this.container = container;
            this.position = position;
            this.listener = listener;
            this.item = item;
            this.count = count;
        }

        @Override
        public void onClick(View view) {

            // Builds a new dialog on every tap, with no title bar, a transparent window background
            // and cancelable set to true.
            Dialog dialog = new Dialog(context);

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.custom_photo_selection);
            LinearLayout layoutCamera,layoutGallery;

            layoutCamera=dialog.findViewById(R.id.layout_camera_picker);
            layoutGallery=dialog.findViewById(R.id.layout_gallery_picker);

            layoutCamera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is called before the dialog is dismissed, with isCamera true
                    // here and false in the gallery branch.
                    listener.onPhotoSourceSelected(true, image, container, position, item, count);
                    dialog.dismiss();
                }
            });
            layoutGallery.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onPhotoSourceSelected(false, image, container, position, item, count);
                    dialog.dismiss();
                }
            });

            dialog.show();

        }
    }

    @Override
    public void onBindViewHolder(SorryCardViewHolder holder, int position) {
        currentHolder=holder;
        FeedbackResponse.FeedbackItem item = items.get(position);
        holder.pnrText.setText(String.valueOf(item.getJMPNRNO()));
        holder.passengerNameText.setText(item.getJMPassengerName());
        holder.headerText.setText(item.getGroupHeader());
        // A blank group header hides the header card. A null header would throw here, as would a
        // null date header below.
        if(item.getGroupHeader().isEmpty()){
            holder.cardHeader.setVisibility(View.GONE);
        }else {
            holder.cardHeader.setVisibility(View.VISIBLE);
        }
        // The date text is set only when the date header is "FeedbackDate", compared ignoring
        // case. Otherwise it is cleared.
        if(item.getDateHeader().equalsIgnoreCase("FeedbackDate" )){
            holder.feedbackText.setText(item.getFeedBackDate());
        }else {
            holder.feedbackText.setText("");
        }
        holder.passengerNameText.setSelected(true);
        holder.feedbackText.setSelected(true);
        //----------------Show Images
        imageCount=item.getSorryCardImageList().size();
        Log.d("GetIssueImageSize: ",""+imageCount);

        // The strip gets a fresh view id and loses its old children on each bind, so a recycled
        // holder never keeps the thumbnails or "+" tile of the item it showed before.
        holder.imageLayout.setId(ViewCompat.generateViewId());
        holder.imageLayout.removeAllViews();
        for (int i = 0; i < item.getSorryCardImageList().size(); i++) {
            currentImage=item.getSorryCardImageList().get(i);
            // Images with a null or empty path are left out of the strip but still count toward
            // imageCount and the six-image limit.
            if(currentImage.getRelativePath()!=null){
                if(!currentImage.getRelativePath().isEmpty()){
                    Log.d("GetIssueImageListItem: ",i+" - - "+item.getJMPNRNO()+" - - "+currentImage.getSCDID()+" - - "+currentImage.getRelativePath());
                    ShapeableImageView imageView=new ShapeableImageView(context);
                    imageView.setShapeAppearanceModel(imageView.getShapeAppearanceModel()
                            .toBuilder()
                            .setAllCorners(0, 10)
                            .build());
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    // The loader drawable is shared: it is the one created by the latest
                    // onCreateViewHolder, so these calls and the Glide callbacks all act on that
                    // one object.
                    loader.setColorSchemeColors(context.getColor(com.galnofen.its.busconnect.R.color.bg_button_light));
                    loader.setStrokeWidth(2f);
                    loader.start();
                    // The loader is stopped once the image has loaded or failed
                    Glide.with(context)
                            .load(currentImage.getRelativePath())
                            .transition(DrawableTransitionOptions.withCrossFade(500))
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .listener(new RequestListener<Drawable>() {
                                // With the memory cache skipped and no disk cache, each bind
                                // fetches the image from its path again. Both callbacks return
                                // false, so Glide still delivers the image or error to the
                                // ImageView, and they only stop the loader.
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    loader.stop();
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    loader.stop();
                                    return false;
                                }
                            })
                            .into(imageView);
                    // Thumbnails are the same square size as the "+" tile.
                    int w = context.getResources().getDimensionPixelSize(R.dimen._30sdp);
                    int h = context.getResources().getDimensionPixelSize(R.dimen._30sdp);
                    Log.e("ScreenSize : ", " -- " + w + " - " + h);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, h);
                    // Margins between images
                    params.setMargins(5, 5, 5, 5);
                    imageView.setLayoutParams(params);

                    int imageId = ViewCompat.generateViewId();
                    imageView.setId(imageId);

                    holder.imageLayout.addView(imageView);
                    // The SCDID is read now, while currentImage still refers to this image, so
                    // each thumbnail's listener carries its own image id.
                    imageView.setOnClickListener(new ImageClickListener(context, imageView, holder.imageLayout, currentImage.getSCDID(), photoSourceListener, item, imageCount));

                }
            }

        }
        //----------------Add Button +
        if (item.getSorryCardImageList().size() < 6) {
            // With five or fewer images the "+" tile comes after the thumbnails. With six or more
            // it is left out, so an item with 6 images shows no tile.
            addAddPhotoButton(holder.imageLayout, item, imageCount);
        }
        //----------------Card Click
        holder.sorryCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the item bound here, so a recycled holder's new listener reports its
                // current item.
                cardListener.onCardClick(item);
            }
        });
        //----------------Upload Click
        holder.uploadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the image list stored on the item, together with this card's image strip.
                uploadListener.onUpload(item,item.getSorryCardImageList(),holder.imageLayout);
            }
        });

    }
    @NonNull
    @Override
    public SorryCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // cardView keeps the card inflated last. Each new holder also creates a new loader
        // drawable, which replaces the one earlier binds used.
        cardView = LayoutInflater.from(parent.getContext())
                .inflate(com.galnofen.its.busconnect.R.layout.item_sorry_card, parent, false);
        loader=new CircularProgressDrawable(context);
        return new SorryCardViewHolder(context, cardView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
