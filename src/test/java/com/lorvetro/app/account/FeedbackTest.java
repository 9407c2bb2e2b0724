/*
 * Walks the feedback flow under Robolectric, building each screen by hand from the intent its
 * predecessor started. The info screen starts the form, the form's type sheet supplies a category,
 * and the sent feedback returns to the info screen's list. Opening the listed row starts the
 * conversation screen, which must show the message, the support reply and its title. A reply
 * written from the conversation then goes through a second form and joins the thread. Results are
 * handed back with receiveResult, since Robolectric does not deliver them itself, and services
 * start once for the class.
 */
package com.lorvetro.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.lorvetro.app.R;
import com.lorvetro.app.databinding.ActivityFeedbackConversationBinding;
import com.lorvetro.app.ui.activities.CreateFeedbackActivity;
import com.lorvetro.app.ui.activities.FeedbackConversationActivity;
import com.lorvetro.app.ui.activities.FeedbackInfoActivity;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Job 23: from the feedback screen a new feedback is written (type chosen from the service's
 * categories), sent, listed, and its conversation shows the message and the support reply; a reply
 * joins the conversation.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
  @BeforeClass
  public static void startServices() {
    Services.start();
  }

  @AfterClass
  public static void stopServices() {
    Services.stop();
  }

  @Test
  public void sentFeedbackIsListedAndItsConversationShowsTheMessage() throws Exception {
    FeedbackInfoActivity info = Robolectric.buildActivity(FeedbackInfoActivity.class,
        FeedbackInfoActivity.createIntent(RuntimeEnvironment.getApplication(), false)).setup().get();
    // z1 starts the form for result; the request is kept so the form's result can be answered to
    // it later.
    info.findViewById(R.id.z1).performClick();
    ShadowActivity.IntentForResult create = shadowOf(info).getNextStartedActivityForResult();

    CreateFeedbackActivity form = Robolectric.buildActivity(CreateFeedbackActivity.class, create.intent).setup().get();
    // Once the service's types have come, a finger on the type field opens the type sheet.
    Services.await(() -> {
      com.lorvetro.app.cards.Hosts.tap(form, form.findViewById(R.id.email_input));
      return !form.getSupportFragmentManager().getFragments().isEmpty();
    });
    assertTrue("a finger on the type field opens the type sheet", !form.getSupportFragmentManager().getFragments().isEmpty());
    // The sheet is taken as the first fragment, which assumes the type sheet is the only one the
    // form holds.
    DialogFragment sheet = (DialogFragment) form.getSupportFragmentManager().getFragments().get(0);
    RecyclerView types = sheet.requireView().findViewById(R.id.Dg);
    // The type at adapter position 1 is chosen, and the list check below expects it to read "App
    // problem". Row 1 must already be laid out, because findViewHolderForAdapterPosition gives
    // null for a row with no view holder.
    com.lorvetro.app.cards.Hosts.tap(form, types.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.al));
    ((EditText) form.findViewById(R.id.name_input)).setText("The app forgets my text size");
    form.findViewById(R.id.footer_text).performClick();
    Services.await(form::isFinishing);
    assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

    // No result data is passed, so the info screen has only the OK code to go on when it shows the
    // new feedback.
    shadowOf(info).receiveResult(create.intent, Activity.RESULT_OK, null);
    Services.await(() -> Services.texts(info.findViewById(R.id.Eg)).contains("App problem"));
    RecyclerView list = info.findViewById(R.id.Eg);
    // The row's status and the reply's title read as words.
    assertTrue(Services.texts(list).toString(), Services.texts(list).containsAll(java.util.List.of("Open", "Reply from support")));
    // Earlier starts are cleared so the next started activity is the one the row opens.
    shadowOf(info).clearNextStartedActivities();
    list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.placeholder_view).performClick();
    Intent open = shadowOf(info).getNextStartedActivity();
    assertEquals(FeedbackConversationActivity.class.getName(), open.getComponent().getClassName());

    FeedbackConversationActivity conversation =
        Robolectric.buildActivity(FeedbackConversationActivity.class, open).setup().get();
    View root = conversation.getWindow().getDecorView();
    Services.await(() -> Services.texts(root).contains("The app forgets my text size"));
    assertTrue(Services.texts(root).toString(), Services.texts(root).contains("The app forgets my text size"));
    // The support reply is matched by its opening only, because the test does not fix the rest of
    // its text.
    assertTrue(Services.texts(root).toString(), Services.texts(root).stream().anyMatch(t -> t.startsWith("Thanks for writing to us about App problem")));
    assertTrue("the support bubble's title reads", Services.texts(root).contains("Reply from support"));

    // A reply in the conversation asks for no feedback type again and joins the conversation.
    ActivityFeedbackConversationBinding thread = DataBindingUtil.getBinding(((ViewGroup) conversation.findViewById(android.R.id.content)).getChildAt(0));
    // The reply button is used only once it has both a click listener and a label.
    Services.await(() -> thread.secondText.hasOnClickListeners() && thread.secondText.getText().length() > 0);
    thread.secondText.performClick();
    ShadowActivity.IntentForResult reply = shadowOf(conversation).getNextStartedActivityForResult();
    CreateFeedbackActivity replyForm = Robolectric.buildActivity(CreateFeedbackActivity.class, reply.intent).setup().get();
    ((EditText) replyForm.findViewById(R.id.name_input)).setText("It happens after every restart");
    replyForm.findViewById(R.id.footer_text).performClick();
    Services.await(replyForm::isFinishing);
    // Only the reply form's result code is passed on, with no data, as for the first form.
    shadowOf(conversation).receiveResult(reply.intent, shadowOf(replyForm).getResultCode(), null);
    Services.await(() -> Services.texts(root).contains("It happens after every restart"));
    assertTrue(Services.texts(root).toString(), Services.texts(root).contains("It happens after every restart"));
  }
}
