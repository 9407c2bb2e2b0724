/*
 * Shows one deck-feedback question as radio buttons plus a free-text suggestion field, and reports
 * the choice to the host activity. newInstance packs the question and tenant into the arguments,
 * which loadArguments reads back when the view is created. The host must implement
 * DeckFeedbackListener, or onAttach throws. Checking an answer enables the next button and sets
 * its label by whether that answer has a follow-up. A click sends a FeedbackQuestionResponse and
 * the follow-up to the listener. All colours follow the view model's night-mode flag.
 */
package com.lorvetro.app.ui.fragments;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.CompoundButtonCompat;
import androidx.core.widget.NestedScrollView;

import com.lorvetro.app.R;
import com.lorvetro.app.databinding.FragmentDeckFeedbackQuestionBinding;
import com.lorvetro.app.interfaces.DeckFeedbackListener;
import com.lorvetro.app.network.models.deck.deckfeedback.Answer;
import com.lorvetro.app.network.models.deck.deckfeedback.DeckFeedbackQuestion;
import com.lorvetro.app.network.models.deck.deckfeedback.FeedbackQuestionResponse;
import com.lorvetro.app.ui.base.BaseFragment;
import com.lorvetro.app.utils.UIUtils;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Tenant;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class DeckFeedbackQuestionFragment extends BaseFragment<FragmentDeckFeedbackQuestionBinding, DeckFeedbackQuestionFragmentVM>
    implements DeckFeedbackQuestionFragmentNavigator {

  private DeckFeedbackQuestion question;
  private Tenant tenant;
  private DeckFeedbackListener listener;

  private void loadArguments() {
    if (getArguments() == null) {
      return;
    }
    question = getArguments().getParcelable("question");
    tenant = Tenant.fromEnumName(getArguments().getString("tenant"));
  }

  /**
   * The tenant is stored by its enum name and rebuilt by Tenant.fromEnumName in loadArguments, so
   * both sides must agree on that name.
   */
  public static DeckFeedbackQuestionFragment newInstance(DeckFeedbackQuestion question, Tenant tenant) {
    DeckFeedbackQuestionFragment fragment = new DeckFeedbackQuestionFragment();
    Bundle args = new Bundle();
    args.putParcelable("question", question);
    args.putString("tenant", tenant.getEnumName());
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public int getLayoutId() {
    return R.layout.h2;
  }

  @Override
  public DeckFeedbackQuestionFragmentVM createViewModel() {
    return new DeckFeedbackQuestionFragmentVM(this, requireContext(), requireActivity());
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    // The host context itself becomes the listener, and onDetach clears the reference so the
    // fragment stops holding the activity once it is detached.
    if (context instanceof DeckFeedbackListener) {
      listener = (DeckFeedbackListener) context;
    } else {
      throw new IllegalArgumentException(context.toString() + " must implement DeckFeedbackListener");
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();
    listener = null;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    loadArguments();

    boolean isNightMode = viewModel.isDarkMode();

    int bgColorRes = isNightMode ? R.color.D4 : R.color.x8;
    binding.rootLayout.setBackgroundResource(bgColorRes);
    binding.quesTitleTV.setText(question.getQuestion());

    int titleTextColorRes = isNightMode ? R.color.O1 : R.color.N1;
    UIUtils.setTextColorRes(getContext(), binding.quesTitleTV, titleTextColorRes);

    String editHint = Utilities.getTenantString(getContext(), tenant, R.string.v1);
    binding.suggestionTextView.setHint(editHint);
    // The hint switches between two tenant strings as focus changes, starting from the unfocused
    // one set just above.
    binding.suggestionEditText.setOnFocusChangeListener((v, hasFocus) -> {
      int hintRes = hasFocus ? R.string.w1 : R.string.v1;
      binding.suggestionTextView.setHint(Utilities.getTenantString(getContext(), tenant, hintRes));
    });
    int editTextColorRes = isNightMode ? R.color.I1 : R.color.H1;
    UIUtils.setTextColorRes(requireContext(), binding.suggestionEditText, editTextColorRes);


    List<Answer> answers = question.getAnswers();
    for (Answer answer : answers) {
      // Passing false keeps the inflater from attaching the button, so it takes layout params from
      // the group and is added only once, by addView below.
      RadioButton radioButton = (RadioButton) getLayoutInflater().inflate(R.layout.X2, binding.radioGroup, false);
      radioButton.setText(answer.getAnswer());
      // The Answer object is kept as the tag, so the checked-change listener can get from a
      // checked id back to its answer.
      radioButton.setTag(answer);

      int radioColorRes = isNightMode ? R.color.M1 : R.color.L1;
      int radioTextColorRes = isNightMode ? R.color.K1 : R.color.J1;
      ColorStateList radioButtonColor = ContextCompat.getColorStateList(requireContext(), radioColorRes);
      ColorStateList radioTextColor = ContextCompat.getColorStateList(requireContext(), radioTextColorRes);
      CompoundButtonCompat.setButtonTintList(radioButton, radioButtonColor);
      radioButton.setTextColor(radioTextColor);

      binding.radioGroup.addView(radioButton);
    }

    // A holder is needed because the selection is written in one lambda and read in another, and
    // locals captured by lambdas must be effectively final.
    AtomicReference<Answer> selectedAnswer = new AtomicReference<>();
    binding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
      RadioButton checkedRadioButton = group.findViewById(checkedId);
      Answer answer = (Answer) checkedRadioButton.getTag();
      selectedAnswer.set(answer);
      binding.nextButton.setEnabled(true);
      // Example: an answer whose follow-up question is non-null shows R.string.x1, and one with a
      // null follow-up shows R.string.y1.
      int buttonTextRes = answer.getFollowupQuestion() != null ? R.string.x1 : R.string.y1;
      Utilities.setTenantText(getContext(), tenant, binding.nextButton, buttonTextRes);
    });

    // Before any answer is picked, the label is the same one used for answers with a follow-up,
    // and the button stays disabled until an answer is checked.
    Utilities.setTenantText(getContext(), tenant, binding.nextButton, R.string.x1);
    binding.nextButton.setEnabled(false);
    binding.nextButton.setBackgroundResource(isNightMode ? R.drawable.i : R.drawable.h);
    binding.nextButton.setTextColor(ContextCompat.getColorStateList(requireContext(), isNightMode ? R.color.G1 : R.color.F1));
    binding.nextButton.setOnClickListener(clickedView -> {
      Answer answer = selectedAnswer.get();
      // The typed text is sent as it is, including an empty string when nothing was entered; null
      // is sent only when the field has no text object.
      String feedback = binding.suggestionEditText.getText() != null ? binding.suggestionEditText.getText().toString() : null;
      FeedbackQuestionResponse response = new FeedbackQuestionResponse(question.getQuestionId(), answer.getAnswerId(), feedback);
      listener.onFeedbackAnswered(response, answer.getFollowupQuestion());
    });

    // -1 checks whether the content can still scroll up
    binding.rootScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
      // This runs on every scroll change, so the listener gets the flag again and again, not only
      // when it flips.
      listener.onFeedbackVisibilityChanged(binding.rootScrollView.canScrollVertically(-1));
    });
  }
}
