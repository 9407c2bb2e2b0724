/*
 * Keeps direct references to the views of one card-shaped item layout so callers can reach them
 * without repeated lookups. inflate builds the layout from R.layout.j3, optionally adds it to a
 * parent, and then hands the new root to bind. bind looks up each required child by id in a fixed
 * order. It then either returns a binding holding every view or throws, naming the first id it
 * could not find. The root must be a MaterialCardView because bind casts it. All fields are final
 * and set once in the private constructor, so the only way to get a binding is through bind.
 */
package com.lorvetro.app.databinding;

import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lorvetro.app.R;

public final class ItemFeedbackInfoBinding implements ViewBinding {
  /**
   * Root of the item layout, returned by getRoot. bind casts whatever view it receives to
   * MaterialCardView, so a layout with any other root type fails with ClassCastException there,
   * not later.
   */
  private final MaterialCardView rootView;

  public final View actionIcon;

  public final ConstraintLayout cardContent;

  /**
   * Guidelines are ConstraintLayout helpers that draw nothing. Holding them lets code read or move
   * the constraint line that the card content is aligned to.
   */
  public final Guideline cardEnd;

  public final Guideline cardStart;

  public final ImageView copyAction;

  public final RecyclerView feedbackHistoryRecycler;

  public final RecyclerView feedbackStatusRecycler;

  public final TextView noteLabel;

  public final TextView noteText;

  public final TextView offerCodeText;

  public final TextView offerTitleText;

  public final TextView offerWebsiteText;

  public final TextView offerWebsiteValue;

  public final TextView statusSubtitleText;

  public final TextView statusText;

  public final TextView statusTitleText;

  @NonNull
  public final android.view.View placeholderView;

  @NonNull
  public final android.widget.TextView detailText;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView descriptionText;

  @NonNull
  public final android.widget.TextView actionText;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView firstList;

  @NonNull
  public final android.widget.LinearLayout containerReply;

  @NonNull
  public final android.widget.TextView footerText;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView secondList;

  @NonNull
  public final android.widget.TextView subtitleText;

  @NonNull
  public final android.widget.ImageView iconImage;

  @NonNull
  public final android.widget.TextView tvReplyTitle;

  @NonNull
  public final android.widget.TextView labelText;

  @NonNull
  public final android.widget.TextView tvNewMsg;

  /**
   * Private, so a binding can only come from bind after every view was found. Parameters are
   * positional and many share the TextView or RecyclerView type, so a swapped argument in bind's
   * return would compile and silently put views in the wrong fields.
   */
  private ItemFeedbackInfoBinding(MaterialCardView rootView, View actionIcon,
          ConstraintLayout cardContent, Guideline cardEnd,
          Guideline cardStart, ImageView copyAction,
          RecyclerView feedbackHistoryRecycler,
          RecyclerView feedbackStatusRecycler, TextView noteLabel,
          TextView noteText, TextView offerCodeText,
          TextView offerTitleText, TextView offerWebsiteText,
          TextView offerWebsiteValue, TextView statusSubtitleText,
          TextView statusText, TextView statusTitleText, android.view.View placeholderView, android.widget.TextView detailText, android.widget.TextView titleText, android.widget.TextView descriptionText, android.widget.TextView actionText, androidx.recyclerview.widget.RecyclerView firstList, android.widget.LinearLayout containerReply, android.widget.TextView footerText, androidx.recyclerview.widget.RecyclerView secondList, android.widget.TextView subtitleText, android.widget.ImageView iconImage, android.widget.TextView tvReplyTitle, android.widget.TextView labelText, android.widget.TextView tvNewMsg) {
    // The order of these assignments does not matter; only the parameter order has to match the
    // call at the end of bind.
    this.rootView = rootView;
    this.tvNewMsg = tvNewMsg;
    this.labelText = labelText;
    this.tvReplyTitle = tvReplyTitle;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.secondList = secondList;
    this.footerText = footerText;
    this.containerReply = containerReply;
    this.firstList = firstList;
    this.actionText = actionText;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
    this.detailText = detailText;
    this.placeholderView = placeholderView;
    this.actionIcon = actionIcon;
    this.cardContent = cardContent;
    this.cardEnd = cardEnd;
    this.cardStart = cardStart;
    this.copyAction = copyAction;
    this.feedbackHistoryRecycler = feedbackHistoryRecycler;
    this.feedbackStatusRecycler = feedbackStatusRecycler;
    this.noteLabel = noteLabel;
    this.noteText = noteText;
    this.offerCodeText = offerCodeText;
    this.offerTitleText = offerTitleText;
    this.offerWebsiteText = offerWebsiteText;
    this.offerWebsiteValue = offerWebsiteValue;
    this.statusSubtitleText = statusSubtitleText;
    this.statusText = statusText;
    this.statusTitleText = statusTitleText;
  }

  /**
   * Narrows the ViewBinding return type to MaterialCardView so callers can use card APIs on the
   * root without casting.
   */
  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * parent supplies layout parameters for the inflated root even when the root is not attached to
   * it.
   */
  public static ItemFeedbackInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here. When the inflater attaches, it returns the parent rather
    // than the new item view, and bind needs the item root itself.
    View root = inflater.inflate(R.layout.j3, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the item root even after it was added to the parent, so ids are searched under
    // this item and not across the whole parent.
    return bind(root);
  }

  /**
   * Also usable on a view that was inflated elsewhere, provided every required id exists below
   * rootView. The lookups use ViewBindings.findChildViewById against that view.
   */
  public static ItemFeedbackInfoBinding bind(View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the resource id
    // whose lookup failed.
    int id;
    // Labelled block. Each failed lookup breaks out to the error path after the block instead of
    // nesting the checks, and the only normal exit is the return at its end.
    missingId: {
      // Each step stores the id before the lookup. For example, if the view for R.id.c3 is absent,
      // id still equals R.id.c3 when control leaves the block, and the exception names that
      // resource.
      id = R.id.o2;
      // The result is cast to the declared local type on assignment. A view that has this id but a
      // different class therefore throws ClassCastException here, not the missing-view exception.
      View actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.c3;
      ConstraintLayout cardContent = ViewBindings.findChildViewById(rootView, id);
      if (cardContent == null) {
        break missingId;
      }

      id = R.id.N7;
      Guideline cardEnd = ViewBindings.findChildViewById(rootView, id);
      if (cardEnd == null) {
        break missingId;
      }

      id = R.id.O7;
      Guideline cardStart = ViewBindings.findChildViewById(rootView, id);
      if (cardStart == null) {
        break missingId;
      }

      id = R.id.V8;
      ImageView copyAction = ViewBindings.findChildViewById(rootView, id);
      if (copyAction == null) {
        break missingId;
      }

      id = R.id.Bg;
      RecyclerView feedbackHistoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (feedbackHistoryRecycler == null) {
        break missingId;
      }

      id = R.id.Cg;
      RecyclerView feedbackStatusRecycler = ViewBindings.findChildViewById(rootView, id);
      if (feedbackStatusRecycler == null) {
        break missingId;
      }

      id = R.id.Mk;
      TextView noteLabel = ViewBindings.findChildViewById(rootView, id);
      if (noteLabel == null) {
        break missingId;
      }

      id = R.id.Sk;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.Wk;
      TextView offerCodeText = ViewBindings.findChildViewById(rootView, id);
      if (offerCodeText == null) {
        break missingId;
      }

      id = R.id.Xk;
      TextView offerTitleText = ViewBindings.findChildViewById(rootView, id);
      if (offerTitleText == null) {
        break missingId;
      }

      id = R.id.ml;
      TextView offerWebsiteText = ViewBindings.findChildViewById(rootView, id);
      if (offerWebsiteText == null) {
        break missingId;
      }

      id = R.id.tl;
      TextView offerWebsiteValue = ViewBindings.findChildViewById(rootView, id);
      if (offerWebsiteValue == null) {
        break missingId;
      }

      id = R.id.ul;
      TextView statusSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (statusSubtitleText == null) {
        break missingId;
      }

      id = R.id.zl;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.Hl;
      TextView statusTitleText = ViewBindings.findChildViewById(rootView, id);
      if (statusTitleText == null) {
        break missingId;
      }

      // The remaining lookups follow the same store, find, check pattern. Their order only decides
      // which id is reported when several views are missing.
      id = R.id.placeholder_view;

      android.view.View placeholderView = ViewBindings.findChildViewById(rootView, id);

      if (placeholderView == null) {

        break missingId;

      }


      id = R.id.detail_text;


      android.widget.TextView detailText = ViewBindings.findChildViewById(rootView, id);


      if (detailText == null) {


        break missingId;


      }



      id = R.id.title_text;



      android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);



      if (titleText == null) {



        break missingId;



      }




      id = R.id.description_text;




      android.widget.TextView descriptionText = ViewBindings.findChildViewById(rootView, id);




      if (descriptionText == null) {




        break missingId;




      }





      id = R.id.action_text;





      android.widget.TextView actionText = ViewBindings.findChildViewById(rootView, id);





      if (actionText == null) {





        break missingId;





      }






      id = R.id.first_list;






      androidx.recyclerview.widget.RecyclerView firstList = ViewBindings.findChildViewById(rootView, id);






      if (firstList == null) {






        break missingId;






      }







      id = R.id.container_reply;







      android.widget.LinearLayout containerReply = ViewBindings.findChildViewById(rootView, id);







      if (containerReply == null) {







        break missingId;







      }








      id = R.id.footer_text;








      android.widget.TextView footerText = ViewBindings.findChildViewById(rootView, id);








      if (footerText == null) {








        break missingId;








      }









      id = R.id.second_list;









      androidx.recyclerview.widget.RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);









      if (secondList == null) {









        break missingId;









      }










      id = R.id.subtitle_text;










      android.widget.TextView subtitleText = ViewBindings.findChildViewById(rootView, id);










      if (subtitleText == null) {










        break missingId;










      }











      id = R.id.icon_image;











      android.widget.ImageView iconImage = ViewBindings.findChildViewById(rootView, id);











      if (iconImage == null) {











        break missingId;











      }












      id = R.id.tv_reply_title;












      android.widget.TextView tvReplyTitle = ViewBindings.findChildViewById(rootView, id);












      if (tvReplyTitle == null) {












        break missingId;












      }













      id = R.id.label_text;













      android.widget.TextView labelText = ViewBindings.findChildViewById(rootView, id);













      if (labelText == null) {













        break missingId;













      }














      id = R.id.tv_new_msg;














      android.widget.TextView tvNewMsg = ViewBindings.findChildViewById(rootView, id);














      if (tvNewMsg == null) {














        break missingId;














      }















      // Reached only when every lookup succeeded. The arguments must follow the constructor's
      // parameter order exactly.
      return new ItemFeedbackInfoBinding((MaterialCardView) rootView, actionIcon, cardContent,
          cardEnd, cardStart, copyAction, feedbackHistoryRecycler, feedbackStatusRecycler,
          noteLabel, noteText, offerCodeText, offerTitleText, offerWebsiteText, offerWebsiteValue,
          statusSubtitleText, statusText, statusTitleText, placeholderView, detailText, titleText, descriptionText, actionText, firstList, containerReply, footerText, secondList, subtitleText, iconImage, tvReplyTitle, labelText, tvNewMsg);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so callers that want to handle it must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
