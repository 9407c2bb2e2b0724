/*
 * Shows a countdown for an OTP found in a message, after which the OTP is handed back through the
 * callback. setData must run before the view is created, because it stores the sender, body and
 * callback and pulls otp, amount and card ending out of the body. On view creation the amount and
 * card labels are filled, then a fill animation on the button's clip layer and a five-second
 * countdown start together. When the countdown finishes, both are cancelled and the callback gets
 * sender, body and otp. A button tap cancels both and reports a stop instead.
 */
package com.razorpay

import android.annotation.SuppressLint
import android.animation.TimeAnimator
import android.app.Fragment
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import kotlin.math.min
import org.json.JSONException

class TimerFragment : Fragment() {
    private lateinit var clipDrawable: ClipDrawable
    private lateinit var btnStopTimer: Button
    private lateinit var tvSecondCounter: TextView
    private lateinit var animator: TimeAnimator
    private lateinit var sender: String
    private lateinit var body: String
    private lateinit var amount: String
    private lateinit var cardEnding: String
    private lateinit var otp: String
    private lateinit var timerCallback: FragmentOtpAssist.TimerCallback
    private lateinit var otpCancelTimer: CountDownTimer
    /**
     * Clip level set on the next animator tick, kept within 0 to 10000, the ClipDrawable level
     * range.
     */
    private var currentLevel: Int = 0

    private fun destroyFragment() {
        animator.cancel()
        otpCancelTimer.cancel()
    }

    private fun setupAnimation() {
        val background = btnStopTimer.background as LayerDrawable
        clipDrawable = background.findDrawableByLayerId(R.id.clip_drawable) as ClipDrawable

        animator = TimeAnimator()
        animator.duration = 7000L
        // Each tick applies the level computed on the previous tick, then recomputes it from
        // elapsed time. For example, 2000 ms gives 4400, and from about 4546 ms on the level stays
        // capped at 10000.
        animator.setTimeListener { _, totalTime, _ ->
            clipDrawable.level = currentLevel
            currentLevel = min(10000, (totalTime * 2.2).toInt())
        }

        animator.cancel()
    }

    @SuppressLint("SetTextI18n")
    private fun setupOtpCancelTimer() {
        // Runs 5000 ms with 1000 ms ticks. Integer division shows whole seconds left, so 3200 ms
        // remaining displays " 3 sec ...".
        otpCancelTimer = object : CountDownTimer(5000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                tvSecondCounter.text = " ${millisUntilFinished / 1000} sec ..."
            }

            override fun onFinish() {
                // Cancelling both first stops further animator ticks before control goes to the
                // callback.
                destroyFragment()
                timerCallback.onTimerFinish(sender, body, otp)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_timer, container, false)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if(view != null) {
            btnStopTimer = view.rootView.findViewById<Button>(R.id.btn_stop_timer)!!
            val tvAmount = view.rootView.findViewById<TextView>(R.id.tv_amount)!!
            val tvCardEndingIn = view.rootView.findViewById<TextView>(R.id.tv_card_ending_in)!!

            // The isInitialized check covers setData never having run. An empty amount hides both
            // the amount and its title.
            if(::amount.isInitialized && amount.isNotEmpty()) {
                // "INR 500" is shown as "₹ 500".
                if(amount.contains("INR")) {
                    amount = amount.replace("INR", "₹")
                }
                tvAmount.text = amount
            } else {
                tvAmount.visibility = View.GONE
                view.rootView.findViewById<TextView>(R.id.tv_title_paying)!!.visibility = View.GONE
            }

            if(::cardEnding.isInitialized && cardEnding.isNotEmpty()) {
                // "XX1234" is shown as "****1234".
                if(cardEnding.contains("XX")) {
                    cardEnding = cardEnding.replace("XX", "")
                }
                tvCardEndingIn.text = "****$cardEnding"
            } else  {
                tvCardEndingIn.visibility = View.GONE
                view.rootView.findViewById<TextView>(R.id.tv_title_card_ending_in)!!.visibility = View.GONE
            }

            // otp has no isInitialized check, so reading it here throws if setData did not finish.
            btnStopTimer.text = view.rootView.context.resources.getString(R.string.otp_cancel_text, otp)

            btnStopTimer.setOnClickListener {
                destroyFragment()
                timerCallback.onTimerStopped()
            }

            tvSecondCounter = view.rootView.findViewById<TextView>(R.id.tv_second_timer)!!
            setupAnimation()
            setupOtpCancelTimer()

            animator.start()
            otpCancelTimer.start()
        }
    }

    override fun onDestroyView() {
        // Both are guarded because they are only set in onViewCreated when its view is non-null.
        if(::animator.isInitialized) animator.cancel()
        if(::otpCancelTimer.isInitialized) otpCancelTimer.cancel()
        super.onDestroyView()
    }

    @Throws(JSONException::class)
    fun setData(sender: String, body: String, timerCallback: FragmentOtpAssist.TimerCallback) {
        this.sender = sender
        this.body = body
        // JSONObject.getString throws if a key is absent, so fields after the failing key,
        // including the callback, stay unset.
        val dataFromMessage = EdgeUtil.extractDataFromMessage(body)
        otp = dataFromMessage.getString("otp")
        amount = dataFromMessage.getString("amount")
        cardEnding = dataFromMessage.getString("cardEnding")
        this.timerCallback = timerCallback
    }
}
