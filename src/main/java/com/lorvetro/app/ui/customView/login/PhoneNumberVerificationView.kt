/*
 * Renders a six-box one-time-code entry and a countdown label inside a data-bound frame layout.
 * setupOtpInput gives each box two listeners. A text watcher moves focus forward after one
 * character and calls the callback with the joined code once every box holds exactly one
 * character. A key listener steps focus back when delete is pressed in an empty box. The view
 * passes itself to its view model as the navigator. StartCountdownTimer writes each tick into the
 * title text and clears timerActive when it finishes.
 */
package com.lorvetro.app.ui.customView.login

import android.content.Context
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.widget.EditText
import com.lorvetro.app.R
import com.lorvetro.app.databinding.FrameViewPhoneNumberVerificationBinding
import com.lorvetro.app.ui.base.ActionPerformer
import com.lorvetro.app.ui.base.BaseFrameLayout

class PhoneNumberVerificationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, ) :
    BaseFrameLayout<FrameViewPhoneNumberVerificationBinding, PhoneNumberVerificationViewVM>(context, attrs, defStyle),
    PhoneNumberVerificationNavigator, ActionPerformer {
    var countdownTimer: CountDownTimer? = null
    /**
     * Starts true and is cleared through setTimerActive when the countdown finishes.
     */
    private var timerActive = true
    /**
     * Set true just before the completion callback runs, and reset on every text change and on a
     * delete in an empty box.
     */
    private var otpComplete = false

    override fun getLayoutId() = R.layout.frame_view_phone_number_verification

    override fun createViewModel(): PhoneNumberVerificationViewVM {
        return PhoneNumberVerificationViewVM(this, context)
    }

    private fun setupOtpInput(onComplete: (String) -> Unit) {
        val codeInputs = listOf(
            binding.codeInput1,
            binding.codeInput2,
            binding.codeInput3,
            binding.codeInput4,
            binding.codeInput5,
            binding.codeInput6
        )

        // The index is the box's position, used to move focus to the next or previous box.
        codeInputs.forEachIndexed { index, editText ->
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Only a single character moves focus forward, and the last box keeps focus
                    // because it has no next box.
                    if (s?.length == 1) {
                        if (index < codeInputs.lastIndex) {
                            codeInputs[index + 1].requestFocus()
                        }
                    }
                    otpComplete = false
                    // Every box must hold exactly one character, so five filled boxes and one
                    // empty box produce no callback.
                    val allFilled = codeInputs.all { it.text?.length == 1 }
                    if (allFilled && !otpComplete) {
                        // Boxes are joined in order, so typing 1 to 6 from left to right yields
                        // "123456".
                        val otp = codeInputs.joinToString("") { it.text.toString() }
                        otpComplete = true
                        onComplete(otp)
                    }
                }
            })

            // onDeleteKey returns false, so the box still handles the key itself and a delete in a
            // filled box clears it as usual.
            editText.setOnKeyListener { _, keyCode, event ->
                onDeleteKey(editText, index, codeInputs, keyCode, event)
            }
        }
    }

    // On delete in an empty box, moves focus back to the previous box
    private fun onDeleteKey(
        editText: EditText,
        index: Int,
        codeInputs: List<EditText>,
        keyCode: Int,
        event: KeyEvent
    ): Boolean {
        // Acting only on ACTION_DOWN keeps one press from being handled twice, once for the down
        // event and once for the up event.
        if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
            if (editText.text.isEmpty()) {
                if (index > 0) {
                    codeInputs[index - 1].requestFocus()
                }
                otpComplete = false
            }
        }
        return false
    }

    fun setTimerActive(active: Boolean) {
        this.timerActive = active
    }

    // Shows the remaining seconds and marks the timer inactive when done
    inner class StartCountdownTimer protected constructor() :
        CountDownTimer(0,0) {
        override fun onTick(millisUntilFinished: Long) {
            // Gives the seconds within the current minute: 75000 ms left gives 75 % 60 = 15.
            val seconds = (millisUntilFinished / 1000) % 60
            // The format string is read through the view model's context.
            val mainText = String.format((viewModel.context.getString(R.string.countdown_seconds_format)), seconds)
            binding.titleText.text = mainText
        }

        override fun onFinish() {
            setTimerActive(false)
        }
    }
}
