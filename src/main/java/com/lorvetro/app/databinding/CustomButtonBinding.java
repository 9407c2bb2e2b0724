/*
 * Holds typed references to 28 views found under one container, so callers reach them as fields
 * instead of repeated lookups. inflate adds the views of R.layout.g1 straight into the given
 * parent and then runs bind on that parent. bind can also be used alone on any view that already
 * holds them. bind looks up every id in a fixed order and builds the instance only when all are
 * found; the first absent id aborts it with a NullPointerException naming that id. After
 * construction the binding keeps only these references and no other state.
 */
package com.lorvetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvetro.app.R;

public final class CustomButtonBinding implements ViewBinding {
  /**
   * The view bind was called with. When the binding comes from inflate, this is the caller's
   * parent, not a view taken from R.layout.g1, so getRoot returns that container.
   */
  @NonNull
  private final View rootView;

  /**
   * Every public field below is final and set once by the constructor. bind passes only lookup
   * results it has already checked against null, so each field set through bind is non-null.
   */
  @NonNull
  public final ConstraintLayout actionTextContainer;

  @NonNull
  public final ConstraintLayout descriptionTextContainer;

  @NonNull
  public final ConstraintLayout subtitleTextContainer;

  @NonNull
  public final ConstraintLayout titleTextContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout buttonContainer;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View actionText;

  @NonNull
  public final View descriptionText;

  @NonNull
  public final View subtitleText;

  @NonNull
  public final View titleText;

  @NonNull
  public final View rootNative;

  @NonNull
  public final View bottomSpace;

  /**
   * This field and the ones after it are looked up by longer ids such as R.id.first_layout rather
   * than short ones, but bind treats them the same way: each is required and a miss throws.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout firstLayout;

  @NonNull
  public final android.widget.FrameLayout progressContainer;

  @NonNull
  public final android.widget.TextView txtSubtitleCenter;

  @NonNull
  public final android.widget.TextView txtSubtitleStart;

  @NonNull
  public final android.widget.TextView txtTitleCenter;

  @NonNull
  public final android.widget.TextView txtTitleStart;

  @NonNull
  public final android.view.View viewBackground;

  @NonNull
  public final android.view.View viewBottom;

  @NonNull
  public final android.view.View viewFront;

  @NonNull
  public final android.view.View viewShadow;

  @NonNull
  public final android.view.View viewTop;

  @NonNull
  public final android.view.View viewUnderlineTxtSubtitleStart;

  /**
   * Private so that instances come only from bind, which has checked every argument. The parameter
   * order is the order bind passes its lookups in, which differs from the field order below, so a
   * view added here must go in the same position in both this list and the call in bind.
   */
  private CustomButtonBinding(@NonNull View rootView,
      @NonNull ConstraintLayout actionTextContainer,
      @NonNull ConstraintLayout descriptionTextContainer,
      @NonNull ConstraintLayout subtitleTextContainer,
      @NonNull ConstraintLayout titleTextContainer, @NonNull View divider,
      @NonNull ConstraintLayout buttonContainer, @NonNull TextView tvAction,
      @NonNull TextView tvDescription, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle,
      @NonNull View actionText, @NonNull View descriptionText, @NonNull View subtitleText,
      @NonNull View titleText, @NonNull View rootNative, @NonNull View bottomSpace, androidx.constraintlayout.widget.ConstraintLayout firstLayout, android.widget.FrameLayout progressContainer, android.widget.TextView txtSubtitleCenter, android.widget.TextView txtSubtitleStart, android.widget.TextView txtTitleCenter, android.widget.TextView txtTitleStart, android.view.View viewBackground, android.view.View viewBottom, android.view.View viewFront, android.view.View viewShadow, android.view.View viewTop, android.view.View viewUnderlineTxtSubtitleStart) {
    this.rootView = rootView;
    this.viewUnderlineTxtSubtitleStart = viewUnderlineTxtSubtitleStart;
    this.viewTop = viewTop;
    this.viewShadow = viewShadow;
    this.viewFront = viewFront;
    this.viewBottom = viewBottom;
    this.viewBackground = viewBackground;
    this.txtTitleStart = txtTitleStart;
    this.txtTitleCenter = txtTitleCenter;
    this.txtSubtitleStart = txtSubtitleStart;
    this.txtSubtitleCenter = txtSubtitleCenter;
    this.progressContainer = progressContainer;
    this.firstLayout = firstLayout;
    this.actionTextContainer = actionTextContainer;
    this.descriptionTextContainer = descriptionTextContainer;
    this.subtitleTextContainer = subtitleTextContainer;
    this.titleTextContainer = titleTextContainer;
    this.divider = divider;
    this.buttonContainer = buttonContainer;
    this.tvAction = tvAction;
    this.tvDescription = tvDescription;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.actionText = actionText;
    this.descriptionText = descriptionText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.rootNative = rootNative;
    this.bottomSpace = bottomSpace;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is attached to parent and parent itself becomes the root, so a parent is
    // required. A null parent fails here with a message naming it rather than later inside the
    // inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so they become its children,
    // which is where bind looks for them.
    inflater.inflate(R.layout.g1, parent);
    // Binding the parent makes every lookup search all of parent's children, not only the views
    // this call added.
    return bind(parent);
  }

  @NonNull
  public static CustomButtonBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break, it still holds the id that failed.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path after it. Control
    // reaches the return inside it only when all 28 lookups succeed.
    missingId: {
      ConstraintLayout actionTextContainer;
      id = R.id.l4;
      // findChildViewById searches the children of rootView, not rootView itself. Its generic
      // result is cast to the declared variable type, so a view with this id but of another class
      // fails with a ClassCastException rather than returning null.
      actionTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionTextContainer == null) {
        break missingId;
      }

      ConstraintLayout descriptionTextContainer;
      id = R.id.B4;
      descriptionTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextContainer == null) {
        break missingId;
      }

      ConstraintLayout subtitleTextContainer;
      id = R.id.T4;
      subtitleTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextContainer == null) {
        break missingId;
      }

      ConstraintLayout titleTextContainer;
      id = R.id.V4;
      titleTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleTextContainer == null) {
        break missingId;
      }

      View divider;
      id = R.id.pf;
      // divider, like several fields below, is declared only as View, so any view class under
      // R.id.pf is accepted.
      divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      ConstraintLayout buttonContainer;
      id = R.id.uf;
      buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      TextView tvAction;
      id = R.id.Tp;
      tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      TextView tvDescription;
      id = R.id.Up;
      tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      TextView tvSubtitle;
      id = R.id.dq;
      tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      TextView tvTitle;
      id = R.id.gq;
      tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      View actionText;
      id = R.id.fr;
      actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      View descriptionText;
      id = R.id.gr;
      descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      View subtitleText;
      id = R.id.nr;
      subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      View titleText;
      id = R.id.xr;
      titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      View rootNative;
      id = R.id.Ar;
      rootNative = ViewBindings.findChildViewById(rootView, id);
      if (rootNative == null) {
        break missingId;
      }

      View bottomSpace;
      id = R.id.Er;
      bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      // The id is still assigned before the lookup in this longer form, because the error path
      // reads id after the break.
      id = R.id.first_layout;

      androidx.constraintlayout.widget.ConstraintLayout firstLayout = ViewBindings.findChildViewById(rootView, id);

      if (firstLayout == null) {

        break missingId;

      }


      id = R.id.progress_container;


      android.widget.FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);


      if (progressContainer == null) {


        break missingId;


      }



      id = R.id.txt_subtitle_center;



      android.widget.TextView txtSubtitleCenter = ViewBindings.findChildViewById(rootView, id);



      if (txtSubtitleCenter == null) {



        break missingId;



      }




      id = R.id.txt_subtitle_start;




      android.widget.TextView txtSubtitleStart = ViewBindings.findChildViewById(rootView, id);




      if (txtSubtitleStart == null) {




        break missingId;




      }





      id = R.id.txt_title_center;





      android.widget.TextView txtTitleCenter = ViewBindings.findChildViewById(rootView, id);





      if (txtTitleCenter == null) {





        break missingId;





      }






      id = R.id.txt_title_start;






      android.widget.TextView txtTitleStart = ViewBindings.findChildViewById(rootView, id);






      if (txtTitleStart == null) {






        break missingId;






      }







      id = R.id.view_background;







      android.view.View viewBackground = ViewBindings.findChildViewById(rootView, id);







      if (viewBackground == null) {







        break missingId;







      }








      id = R.id.view_bottom;








      android.view.View viewBottom = ViewBindings.findChildViewById(rootView, id);








      if (viewBottom == null) {








        break missingId;








      }









      id = R.id.view_front;









      android.view.View viewFront = ViewBindings.findChildViewById(rootView, id);









      if (viewFront == null) {









        break missingId;









      }










      id = R.id.view_shadow;










      android.view.View viewShadow = ViewBindings.findChildViewById(rootView, id);










      if (viewShadow == null) {










        break missingId;










      }











      id = R.id.view_top;











      android.view.View viewTop = ViewBindings.findChildViewById(rootView, id);











      if (viewTop == null) {











        break missingId;











      }












      id = R.id.view_underline_txt_subtitle_start;












      android.view.View viewUnderlineTxtSubtitleStart = ViewBindings.findChildViewById(rootView, id);












      if (viewUnderlineTxtSubtitleStart == null) {












        break missingId;












      }













      // Reached only when every lookup returned a view; the arguments are in constructor parameter
      // order.
      return new CustomButtonBinding(rootView, actionTextContainer, descriptionTextContainer,
          subtitleTextContainer, titleTextContainer, divider, buttonContainer, tvAction,
          tvDescription, tvSubtitle, tvTitle, actionText, descriptionText, subtitleText,
          titleText, rootNative, bottomSpace, firstLayout, progressContainer, txtSubtitleCenter, txtSubtitleStart, txtTitleCenter, txtTitleStart, viewBackground, viewBottom, viewFront, viewShadow, viewTop, viewUnderlineTxtSubtitleStart);
    }
    // Example: if R.id.T4 is absent, the lookups before it succeed and id still holds R.id.T4
    // after the break. getResourceName turns it into its full resource name, and the exception
    // message reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
