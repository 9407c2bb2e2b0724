/*
 * Binds a news card layout to a NewsCardViewModel: eight ObservableBoolean fields of the model set
 * whether four views are visible and whether four are clickable, and nine click listeners send
 * taps back to model methods. Changes come in through onFieldChange, setModel or invalidateAll.
 * Each sets bits in dirtyFlags and requests a rebind. executeBindings then takes a copy of those
 * bits, clears them under the lock and updates only the views whose masks match. Bit 0x100 marks a
 * model swap and 0x200 a full refresh, and both are part of every observable mask, so either one
 * refreshes every model-driven view.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import carbon.widget.RelativeLayout;

import com.lorvetro.app.R;
import com.lorvetro.app.generated.callback.OnClickListener;
import com.lorvetro.app.ui.customView.BottomBarView;
import com.lorvetro.app.ui.customView.MaxLinesTextView;
import com.lorvetro.app.ui.customView.cardView.NewsCardViewModel;
import com.lorvetro.app.ui.customView.imageGallery.NewsImageGallery;
import com.lorvetro.app.ui.customView.nonYTPlayer.NonYTPlayerView;
import com.lorvetro.app.ui.customView.overlay.ImageOverlayView;
import com.lorvetro.app.ui.customView.sensitiveImage.SensitiveImageView;
import com.lorvetro.app.ui.customView.topad.TopAdView;
import com.lorvetro.app.ui.customView.vendor.info.VendorInfoCapsuleView;
import com.lorvetro.app.ui.customView.youtube.YoutubeNativeView;

/**
 * Implements OnClickListener.Listener so that the nine listener objects built in the constructor
 * can call back into onClick2 with the id each was given.
 */
public class MainCardBindingImpl extends MainCardBinding implements OnClickListener.Listener {

    /**
     * No child binding is set up from this table; slot 11 is wrapped by
     * NewsSwipeUpPugmarkBinding.bind in the constructor instead.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps each view that is found by its id to its slot in the bindings array, slots 11 through
     * 40. Slots 0 to 10 are not listed here; they are filled from views tagged for binding, and
     * mapBindings puts both kinds into the one array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Df, 11);
        sViewsWithIds.put(R.id.Uc, 12);
        sViewsWithIds.put(R.id.Q5, 13);
        sViewsWithIds.put(R.id.Vc, 14);
        sViewsWithIds.put(R.id.Zc, 15);
        sViewsWithIds.put(R.id.Yc, 16);
        sViewsWithIds.put(R.id.Wc, 17);
        sViewsWithIds.put(R.id.q8, 18);
        sViewsWithIds.put(R.id.Va, 19);
        sViewsWithIds.put(R.id.Ua, 20);
        sViewsWithIds.put(R.id.hd, 21);
        sViewsWithIds.put(R.id.Or, 22);
        sViewsWithIds.put(R.id.yh, 23);
        sViewsWithIds.put(R.id.dr, 24);
        sViewsWithIds.put(R.id.dd, 25);
        sViewsWithIds.put(R.id.bd, 26);
        sViewsWithIds.put(R.id.Qc, 27);
        sViewsWithIds.put(R.id.c7, 28);
        sViewsWithIds.put(R.id.d7, 29);
        sViewsWithIds.put(R.id.Rc, 30);
        sViewsWithIds.put(R.id.Lf, 31);
        sViewsWithIds.put(R.id.Wl, 32);
        sViewsWithIds.put(R.id.Xa, 33);
        sViewsWithIds.put(R.id.vq, 34);
        sViewsWithIds.put(R.id.ci, 35);
        sViewsWithIds.put(R.id.bi, 36);
        sViewsWithIds.put(R.id.W, 37);
        sViewsWithIds.put(R.id.Ph, 38);
        sViewsWithIds.put(R.id.Y, 39);
        sViewsWithIds.put(R.id.n8, 40);
    }

    /**
     * One listener per click source id, 1 to 9. onClick2 uses that id to choose the model method,
     * so these ids must stay in step with its switch.
     */
    @NonNull
    private final View.OnClickListener listener6;
    @NonNull
    private final View.OnClickListener listener2;
    @NonNull
    private final View.OnClickListener listener7;
    @NonNull
    private final View.OnClickListener listener3;
    @NonNull
    private final View.OnClickListener listener1;
    @NonNull
    private final View.OnClickListener listener8;
    @NonNull
    private final View.OnClickListener listener4;
    @NonNull
    private final View.OnClickListener listener9;
    @NonNull
    private final View.OnClickListener listener5;

    /**
     * Root view taken from bindings slot 0; its tag is cleared along with those of the other bound
     * views.
     */
    @NonNull
    private final FrameLayout rootFrame;

    /**
     * Pending-work bits. Bits 0x1 to 0x80 match observable slots 0 to 7, 0x100 is the model in
     * slot 8 and 0x200 is a full refresh. The field starts at -1 and is replaced by 0x200 when the
     * constructor calls invalidateAll. Read and written only while holding the lock on this.
     */
    private long dirtyFlags = -1L;

    /**
     * mapBindings walks the root view once to collect views into a 43-slot array; the private
     * constructor then casts each slot to its field.
     */
    public MainCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 43 is the bindings-array length: one more than the highest slot, 42 (the tagged content
        // layout and source text views, 41 and 42, follow sViewsWithIds' 11–40).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, includedLayouts, sViewsWithIds));
    }

    private MainCardBindingImpl(DataBindingComponent bindingComponent, View root,
                                @NonNull Object[] bindings) {
        // The 9 is the number of observable slots (0 to 8) that the base class tracks for
        // updateRegistration. If slot 11 is null, the included binding passed on is null too,
        // rather than bind being called on a missing view.
        super(bindingComponent, root, 9
                , (ImageView) bindings[37]
                , (BottomBarView) bindings[39]
                , (ImageView) bindings[4]
                , (ImageView) bindings[13]
                , (MaxLinesTextView) bindings[28]
                , (MaxLinesTextView) bindings[29]
                , (ImageButton) bindings[9]
                , (TextView) bindings[18]
                , (ImageOverlayView) bindings[40]
                , (ImageView) bindings[20]
                , (FrameLayout) bindings[19]
                , (ConstraintLayout) bindings[7]
                , (ImageView) bindings[33]
                , (ViewAnimator) bindings[27]
                , (ConstraintLayout) bindings[30]
                , (RelativeLayout) bindings[1]
                , (ImageView) bindings[2]
                , (FrameLayout) bindings[12]
                , (NewsImageGallery) bindings[14]
                , (ImageView) bindings[17]
                , (FrameLayout) bindings[6]
                , (ImageView) bindings[16]
                , (FrameLayout) bindings[5]
                , (android.widget.RelativeLayout) bindings[15]
                , (MaxLinesTextView) bindings[26]
                , (MaxLinesTextView) bindings[25]
                , (NonYTPlayerView) bindings[21]
                , bindings[11] != null ? NewsSwipeUpPugmarkBinding.bind((View) bindings[11]) : null
                , (ImageView) bindings[31]
                , (ImageButton) bindings[10]
                , (SensitiveImageView) bindings[23]
                , (ImageView) bindings[38]
                , (LinearLayout) bindings[36]
                , (CardView) bindings[35]
                , (TextView) bindings[3]
                , (TextView) bindings[32]
                , (TextView) bindings[8]
                , (VendorInfoCapsuleView) bindings[34]
                , (TopAdView) bindings[24]
                , (YoutubeNativeView) bindings[22]
            , (android.view.View) bindings[41]
            , (android.widget.TextView) bindings[42]
            );

        // Clears the tags that mapBindings used to find these views, so no binding marker stays on
        // them after setup.
        cardImageTwo.setTag(null);
        cardMenuButton.setTag(null);
        cardConstraintRoot.setTag(null);
        rootFrame = (FrameLayout) bindings[0];
        rootFrame.setTag(null);
        cardRelativeLayout.setTag(null);
        cardImageSix.setTag(null);
        cardFrameTwo.setTag(null);
        cardFrameThree.setTag(null);
        cardMenuButtonTwo.setTag(null);
        cardTextThree.setTag(null);
        cardTextFive.setTag(null);

        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);

        // listeners
        listener6 = new OnClickListener(this, 6);
        listener2 = new OnClickListener(this, 2);
        listener7 = new OnClickListener(this, 7);
        listener3 = new OnClickListener(this, 3);
        listener1 = new OnClickListener(this, 1);
        listener8 = new OnClickListener(this, 8);
        listener4 = new OnClickListener(this, 4);
        listener9 = new OnClickListener(this, 9);
        listener5 = new OnClickListener(this, 5);
        // Marks everything dirty with 0x200, so the first executeBindings attaches all listeners.
        // With no model set yet, it also hides every model-driven view and makes it not clickable,
        // because each flag reads as false.
        invalidateAll();
    }

    /**
     * Reports pending work while any dirty bit is still set; executeBindings sets the field back
     * to zero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Replaces the bits with 0x200 instead of adding to them. Because every mask in
     * executeBindings includes 0x200, one pass re-reads all eight observables and reattaches the
     * five listeners that do not depend on the model.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 512;
        }
        requestRebind();
    }

    /**
     * Only fieldId 0 marks the model bit 0x100. A notification with any other property id returns
     * false and leaves dirtyFlags unchanged.
     */
    private boolean onModelChanged(@Nullable NewsCardViewModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each onFieldChangedN sets the bit 1 << N for observable slot N; for example, slot 7 sets
     * 0x80 and slot 3 sets 0x8. Like onModelChanged, each reacts only to fieldId 0.
     */
    private boolean onFieldChanged7(@Nullable ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onFieldChanged3(@Nullable ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onFieldChanged2(@Nullable ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onFieldChanged4(@Nullable ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onFieldChanged6(@Nullable ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onFieldChanged0(@Nullable ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onFieldChanged5(@Nullable ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onFieldChanged1(@Nullable ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * The base class calls this when an observable registered in a slot changes. The slot numbers
     * here must match updateRegistration 0 to 7 in executeBindings and 8 in setModel, or a change
     * would set the wrong bit. An unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFieldChanged0((ObservableBoolean) object, fieldId);
            case 1 :
                return onFieldChanged1((ObservableBoolean) object, fieldId);
            case 2 :
                return onFieldChanged2((ObservableBoolean) object, fieldId);
            case 3 :
                return onFieldChanged3((ObservableBoolean) object, fieldId);
            case 4 :
                return onFieldChanged4((ObservableBoolean) object, fieldId);
            case 5 :
                return onFieldChanged5((ObservableBoolean) object, fieldId);
            case 6 :
                return onFieldChanged6((ObservableBoolean) object, fieldId);
            case 7 :
                return onFieldChanged7((ObservableBoolean) object, fieldId);
            case 8 :
                return onModelChanged((NewsCardViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Computes values in one set of blocks and applies them in another. Each value is computed and
     * applied under the same mask, so a value left at its default false is never written to a
     * view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the bits under the lock means that a change arriving while views are
        // being updated sets fresh bits and triggers another pass, instead of being wiped out.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once, so every block in this pass works with the same model even if setModel runs
        // at the same time.
        @Nullable NewsCardViewModel viewModel = this.viewModel;

        boolean framePrefIsVisible = false;
        int rawframe = 0;
        boolean cardPhoto = false;
        boolean framePhotoGalIsVisible = false;
        boolean frameGalleryIsVisible = false;
        int rawimagesix = 0;
        boolean framePrefIsVisible1 = false;
        boolean frameSwipeIsVisible = false;
        int betale = 0;
        boolean framePref1IsVisible = false;
        int rawframepref1 = 0;
        boolean imageTwoIsVisible = false;
        // 0x3ff covers bits 0x1 through 0x200, which are all the bits that field changes, setModel
        // or invalidateAll can set.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Each block re-reads one observable from the current model and registers it again in
            // its slot, so swapping or clearing the model moves the listener to the new observable
            // or drops it. A null model or a null field reads as false. Each mask is the slot bit
            // plus 0x300, for example 0x301 for slot 0.
            if ((dirtyFlags & 0x301L) != 0) {

                    @Nullable ObservableBoolean framePref = viewModel != null ? viewModel.trendingLabelClickable : null;
                    updateRegistration(0, framePref);


                    framePrefIsVisible = framePref != null ? framePref.get() : false;
                if((dirtyFlags & 0x301L) != 0) {
                    if(framePrefIsVisible) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                }

            if ((dirtyFlags & 0x302L) != 0) {

                    @Nullable ObservableBoolean PhotoGal = viewModel != null ? viewModel.showInfoOverlay : null;
                    updateRegistration(1, PhotoGal);


                    cardPhoto = PhotoGal != null ? PhotoGal.get() : false;
                if((dirtyFlags & 0x302L) != 0) {
                    if(cardPhoto) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                    // VISIBLE for true and GONE for false, so a hidden cardTextFive takes up no
                    // space in the layout.
                    rawframe = cardPhoto ? View.VISIBLE : View.GONE;
                }

            if ((dirtyFlags & 0x304L) != 0) {

                    // showInfoIcon is also read in slot 6. Here it sets whether cardFrameTwo is
                    // clickable, and there it sets its visibility. Because it is registered in
                    // both slots, a change to it marks both 0x4 and 0x40.
                    @Nullable ObservableBoolean photoGal = viewModel != null ? viewModel.showInfoIcon : null;
                    updateRegistration(2, photoGal);


                    framePhotoGalIsVisible = photoGal != null ? photoGal.get() : false;
                if((dirtyFlags & 0x304L) != 0) {
                    if(framePhotoGalIsVisible) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                }

            if ((dirtyFlags & 0x308L) != 0) {

                    // Example: showCornerAd turns false after binding. onFieldChanged3 sets 0x8,
                    // and on the next pass only the 0x308 blocks run, so cardImageTwo becomes GONE
                    // and no other view is touched.
                    @Nullable ObservableBoolean frame = viewModel != null ? viewModel.showCornerAd : null;
                    updateRegistration(3, frame);


                    frameGalleryIsVisible = frame != null ? frame.get() : false;
                if((dirtyFlags & 0x308L) != 0) {
                    if(frameGalleryIsVisible) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    rawimagesix = frameGalleryIsVisible ? View.VISIBLE : View.GONE;
                }

            if ((dirtyFlags & 0x310L) != 0) {

                    @Nullable ObservableBoolean Relative = viewModel != null ? viewModel.showInfoLabel : null;
                    updateRegistration(4, Relative);


                    framePrefIsVisible1 = Relative != null ? Relative.get() : false;
                if((dirtyFlags & 0x310L) != 0) {
                    if(framePrefIsVisible1) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                }

            if ((dirtyFlags & 0x320L) != 0) {

                    // showTrendingLabel sets whether cardTextThree is visible, while
                    // trendingLabelClickable in slot 0 sets whether it is clickable.
                    @Nullable ObservableBoolean Text = viewModel != null ? viewModel.showTrendingLabel : null;
                    updateRegistration(5, Text);


                    frameSwipeIsVisible = Text != null ? Text.get() : false;
                    if((dirtyFlags & 0x320L) != 0) {
                        if(frameSwipeIsVisible) {
                            dirtyFlags |= 0x2000000L;
                        }
                        else {
                            dirtyFlags |= 0x1000000L;
                        }
                    }
                    betale = frameSwipeIsVisible ? View.VISIBLE : View.GONE;
                }

            if ((dirtyFlags & 0x340L) != 0) {

                    @Nullable ObservableBoolean frame1 = viewModel != null ? viewModel.showInfoIcon : null;
                    updateRegistration(6, frame1);


                    framePref1IsVisible = frame1 != null ? frame1.get() : false;
                    if((dirtyFlags & 0x340L) != 0) {
                        if(framePref1IsVisible) {
                            dirtyFlags |= 0x20000L;
                        }
                        else {
                            dirtyFlags |= 0x10000L;
                        }
                    }
                    rawframepref1 = framePref1IsVisible ? View.VISIBLE : View.GONE;
                }

            if ((dirtyFlags & 0x380L) != 0) {

                    // cornerAdClickable sets whether cardImageTwo is clickable, while showCornerAd
                    // in slot 3 sets whether it is visible.
                    @Nullable ObservableBoolean imageTwo = viewModel != null ? viewModel.cornerAdClickable : null;
                    updateRegistration(7, imageTwo);


                    imageTwoIsVisible = imageTwo != null ? imageTwo.get() : false;
                if((dirtyFlags & 0x380L) != 0) {
                    if(imageTwoIsVisible) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                }
        }
        // Apply phase. Each view update repeats the mask of the block that computed its value.
        if ((dirtyFlags & 0x308L) != 0) {

            if((dirtyFlags & 0x308L) != 0) {
                this.cardImageTwo.setVisibility(rawimagesix);
            }
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // setOnClick attaches listener4 and then sets clickable to the flag, so a false flag
            // keeps the listener attached but leaves the view not clickable.
            ViewBindingAdapter.setOnClick(this.cardImageTwo, listener4, imageTwoIsVisible);
        }
        // These listeners do not depend on the model. They are set only on a full refresh (0x200),
        // which happens after construction or invalidateAll, and not when the model is swapped.
        if ((dirtyFlags & 0x200L) != 0) {

            this.cardMenuButton.setOnClickListener(listener8);
            this.cardRelativeLayout.setOnClickListener(listener1);
            this.cardImageSix.setOnClickListener(listener2);
            this.cardFrameThree.setOnClickListener(listener5);
            this.cardMenuButtonTwo.setOnClickListener(listener9);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            ViewBindingAdapter.setOnClick(this.cardConstraintRoot, listener7, framePrefIsVisible1);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            if((dirtyFlags & 0x340L) != 0) {
                this.cardFrameTwo.setVisibility(rawframepref1);
            }
        }
        if ((dirtyFlags & 0x304L) != 0) {

            ViewBindingAdapter.setOnClick(this.cardFrameTwo, listener6, framePhotoGalIsVisible);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            if((dirtyFlags & 0x320L) != 0) {
                this.cardTextThree.setVisibility(betale);
            }
        }
        if ((dirtyFlags & 0x301L) != 0) {

            ViewBindingAdapter.setOnClick(this.cardTextThree, listener3, framePrefIsVisible);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            if((dirtyFlags & 0x302L) != 0) {
                this.cardTextFive.setVisibility(rawframe);
            }
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick2(int sourceId , View callbackArg_0) {
        // Reads viewModel at tap time, so a tap before setModel or after setModel(null) does
        // nothing. Sources 2 and 6, which are cardImageSix and cardFrameTwo, both call
        // onImageClick.
        switch(sourceId) {
            case 1: {
                @Nullable NewsCardViewModel Model = viewModel;
                if (Model != null) {
                    Model.onCaptionClick();
                }
                break;
            }
            case 2: {
                @Nullable NewsCardViewModel Model = viewModel;
                if (Model != null) {
                    Model.onImageClick();
                }
                break;
            }
            case 3: {
                @Nullable NewsCardViewModel Model = viewModel;
                if (Model != null) {
                    Model.onOverlayClick();
                }
                break;
            }
            case 4: {
                @Nullable NewsCardViewModel Model = viewModel;
                if (Model != null) {
                    Model.onLikeClick();
                }
                break;
            }
            case 5: {
                @Nullable NewsCardViewModel Model = viewModel;
                if (Model != null) {
                    Model.onFooterClick();
                }
                break;
            }
            case 6: {
                @Nullable NewsCardViewModel Model = viewModel;
                if (Model != null) {
                    Model.onImageClick();
                }
                break;
            }
            case 7: {
                @Nullable NewsCardViewModel Model = viewModel;
                if (Model != null) {
                    Model.onTitleClick();
                }
                break;
            }
            case 8: {
                @Nullable NewsCardViewModel Model = viewModel;
                if (Model != null) {
                    Model.onRelevancyClick();
                }
                break;
            }
            case 9: {
                @Nullable NewsCardViewModel Model = viewModel;
                if (Model != null) {
                    Model.onMenuClick();
                }
                break;
            }
        }
    }
    // Setters
    public void setModel(@Nullable NewsCardViewModel Model) {
        // Registers the model in slot 8 before storing it, so a change notification from the model
        // sets 0x100. Marking 0x100 makes the next pass re-read all eight observables from the new
        // model. notifyPropertyChanged(4) uses the same variable id that setVariable accepts.
        updateRegistration(8, Model);
        this.viewModel = Model;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Accepts only variable id 4, the model. It returns false for any other id, so the caller can
     * tell that this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            setModel((NewsCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
