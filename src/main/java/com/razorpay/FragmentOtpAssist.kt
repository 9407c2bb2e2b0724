/*
 * Shows an animated screen that waits for an OTP, types the detected code into view and then
 * submits it after a short countdown. onCreateView builds the pulse and logo animations and
 * onViewCreated binds the views; the slide-up that onViewCreated starts triggers the logo move, a
 * 30-second wait countdown and a five-dot pulsing loader. displaySubmittingOtp stops that wait,
 * types the code one character at a time, then starts a 4-second auto-submit countdown and a fill
 * on the submit button. Every exit, whether cancel, timeout, button or countdown end, reports
 * through TimerCallback and calls destroyFragment, so setTimerCallback must be called before any
 * of them fires.
 */
package com.razorpay

import android.app.Fragment
import android.content.Context
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.animation.TimeAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import org.json.JSONException
import org.json.JSONObject

class FragmentOtpAssist : Fragment() {

    internal lateinit var context: Context
    internal lateinit var submitCountDownTimer: CountDownTimer
    internal lateinit var btnSubmitOtp: TextView
    /**
     * ClipDrawable level for the submit button fill, kept within 0 to 10000 by
     * startTimerAnimation.
     */
    private var currentLevel = 0
    internal lateinit var tvWaitingForOtp: TextView
    internal lateinit var ivLogo:ImageView
    internal lateinit var ivSplashScreenBg:ImageView
    /**
     * onComplete runs once, right after the last character of the OTP has been appended.
     */
    internal interface TypingAnimationCompletionListener {
        fun onComplete()
    }

    /**
     * onTimerFinish receives the original sender and body plus the extracted OTP; onTimerStopped
     * fires on cancel or when the 30-second wait runs out.
     */
    interface TimerCallback {
        fun onTimerFinish(sender: String, body: String, otp: String)
        fun onTimerStopped()
    }

    private lateinit var timerCallback: TimerCallback
    private lateinit var llLoader: LinearLayout
    private lateinit var tvOtp: TextView


    private lateinit var rlMainScreen: RelativeLayout
    private lateinit var viewBg: View
    private lateinit var scaleAnimation: ScaleAnimation
    private lateinit var logoTranslateAnimation: TranslateAnimation
    private lateinit var tvCancel:TextView
    /**
     * Which loader dot (1 to 5) the next scale animation end hands off from; it wraps from 5 back
     * to 1.
     */
    private var currentLoaderAnim = 1
    private lateinit var ivLoader1:ImageView
    private lateinit var ivLoader2:ImageView
    private lateinit var ivLoader3:ImageView
    private lateinit var ivLoader4:ImageView
    private lateinit var ivLoader5:ImageView
    private lateinit var btnAnimator: TimeAnimator
    private lateinit var waitingForOtpTimer:CountDownTimer

    /**
     * timerCallback is lateinit, so any exit path that runs before this is called throws
     * UninitializedPropertyAccessException.
     */
    fun setTimerCallback(timerCallback: TimerCallback) {
        this.timerCallback = timerCallback
    }

    private fun cancelLoaderAnimations() {
        ivLoader1.clearAnimation()
        ivLoader2.clearAnimation()
        ivLoader3.clearAnimation()
        ivLoader4.clearAnimation()
        ivLoader5.clearAnimation()
    }


    /**
     * Setting typingStopped makes a pending typing step return without appending. The
     * isInitialized checks are needed because teardown can run before an OTP arrives, when the
     * submit timer and button animator do not exist yet. It stops timers and animations but does
     * not remove the fragment.
     */
    internal fun destroyFragment(){
        typingStopped = true
        if (::submitCountDownTimer.isInitialized) submitCountDownTimer.cancel()
        if (::btnAnimator.isInitialized) btnAnimator.cancel()
        if (::btnSubmitOtp.isInitialized) btnSubmitOtp.clearAnimation()
        if (::waitingForOtpTimer.isInitialized) waitingForOtpTimer.cancel()
        cancelLoaderAnimations()
    }

    /**
     * The 500 ms CountDownTimer only serves as a delay, which is why onTick is empty; the logo
     * move starts in onFinish.
     */
    private fun moveAndResizeLogo(){

        val timer = object: CountDownTimer(500, 100) {

            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {

                logoTranslateAnimation.setAnimationListener(object: Animation.AnimationListener{
                    override fun onAnimationRepeat(animation: Animation?) {

                    }

                    // The translate does not fill after, so the new layout params (horizontally
                    // centred with a 16 dp top margin) keep the logo at the top once the animation
                    // ends. The splash background then fades out over 300 ms.
                    override fun onAnimationEnd(animation: Animation?) {
                        val layoutParams = RelativeLayout.LayoutParams(ivLogo.layoutParams)
                        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
                        layoutParams.setMargins(0, EdgeUtil.dpToPx(16),0,0)
                        ivLogo.layoutParams = layoutParams
                        ivSplashScreenBg.animate().alpha(0f).setDuration(300).start()

                    }

                    override fun onAnimationStart(animation: Animation?) {
                        ivLogo.background = ContextCompat.getDrawable(context, R.drawable.logo_bg)

                    }
                })
                ivLogo.startAnimation(logoTranslateAnimation)
                ivLogo.animate().scaleY(0.9f).scaleX(0.9f).setDuration(500).start()

            }

        }
        timer.start()
    }

    /**
     * The counter moves on before the views change, so the next animation end picks the next pair.
     * For example, counter 5 becomes 1, ivLoader5 dims to 0.7 and ivLoader1 pulses, and the
     * following end runs case 1.
     */
    private fun startAnimForView(currentAnimView: View,nextAnimView: View ){
        if(currentLoaderAnim == 5){
            currentLoaderAnim = 1
        } else{
            currentLoaderAnim += 1
        }
        currentAnimView.clearAnimation()
        currentAnimView.alpha = 0.7f
        nextAnimView.alpha = 1f
        // The one shared scaleAnimation carries the listener that calls this method, so the dots
        // keep cycling until their animations are cleared.
        nextAnimView.startAnimation(scaleAnimation)
    }

    /**
     * The button background must be a LayerDrawable with a clip_drawable ClipDrawable layer, or
     * the casts throw. Each frame applies the level from the previous frame, then computes 3.5 ×
     * elapsed ms capped at 10000. At 2000 ms the level is 7000, and it is full at about 2857 ms,
     * before the 4-second auto-submit fires.
     */
    internal fun startTimerAnimation(){
        val drawable = (btnSubmitOtp.background as LayerDrawable).findDrawableByLayerId(R.id.clip_drawable) as ClipDrawable
        btnAnimator = TimeAnimator()
        btnAnimator.setDuration(4000)
        btnAnimator.setTimeListener { animation, totalTime, deltaTime ->
            drawable.level = currentLevel
            currentLevel = (3.5*totalTime).toInt().coerceAtMost(10000)

        }
        btnAnimator.start()

    }


    private fun startWaitingForLoaderAnimation(){
        // The text shows whole seconds left by integer division, so 29990 ms shows as 29. When the
        // countdown ends, the wait is reported as stopped and everything is torn down.
        waitingForOtpTimer = object : CountDownTimer(30000, 1000) {
            override fun onTick(millis: Long) {
                tvWaitingForOtp.text = context.getString(R.string.waiting_for_otp_from_bank,  (millis/1000).toString())
            }

            override fun onFinish() {
                timerCallback.onTimerStopped()
                destroyFragment()
            }
        }.start()

        scaleAnimation.setAnimationListener(object : Animation.AnimationListener{
            override fun onAnimationEnd(animation: Animation?) {
                when(currentLoaderAnim){
                    1 -> startAnimForView(ivLoader1, ivLoader2)
                    2 -> startAnimForView(ivLoader2, ivLoader3)
                    3 -> startAnimForView(ivLoader3, ivLoader4)
                    4 -> startAnimForView(ivLoader4, ivLoader5)
                    5 -> startAnimForView(ivLoader5, ivLoader1)
                }
            }

            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationRepeat(animation: Animation?) {

            }

        })
        // ivLoader1 starts at full alpha and begins the chain that the listener above continues.
        ivLoader1.alpha = 1f
        ivLoader1.startAnimation(scaleAnimation)

    }
    /**
     * Index of the next character to append; typingAnimation advances it.
     */
    private var currentOtpIndex = 0
    private var typingStopped = false
    /**
     * Appends one character, then reschedules itself after 150 ms on a Handler bound to the
     * calling thread's looper. For "1234" that gives four appends over about 450 ms, and the
     * listener fires after the fourth. The text must be non-empty, because the first call reads
     * text[0].
     */
    private fun typingAnimation(tv: TextView, text: String, listener: TypingAnimationCompletionListener) {
        if (typingStopped) return
        tv.append(text[currentOtpIndex].toString())
        ++currentOtpIndex
        if (currentOtpIndex == text.length) {
            listener.onComplete()
        } else {
            val handler = Handler()
            handler.postDelayed(Runnable { typingAnimation(tv, text, listener) }, 150)
        }
    }

    /**
     * The OTP comes from the body's JSON "otp" field. A body that is not JSON is used only if
     * toIntOrNull accepts it, so "482913" is used, while "abc" or "2147483648" returns early and
     * leaves the loader running.
     */
    fun displaySubmittingOtp(sender: String, body: String){
        val otp = try {
            JSONObject(body).getString("otp")
        } catch (e: JSONException){
            // Not JSON: use the raw body only when it is a plain number
            body.toIntOrNull() ?: return
            body
        }

        // Wrapping the work in runOnUiThread lets callers on other threads reach the views.
        activity.runOnUiThread {
            cancelLoaderAnimations()
            llLoader.visibility = View.INVISIBLE
            if (::waitingForOtpTimer.isInitialized) waitingForOtpTimer.cancel()
            tvWaitingForOtp.text = context.getString(R.string.otp_detected)
            tvCancel.text = context.getString(R.string.cancel)
            typingAnimation(tvOtp, otp, object : TypingAnimationCompletionListener {
                override fun onComplete() {
                    // With 4000 ms ticking every 1000 ms, the label counts down whole seconds
                    // left, and submission happens when the countdown ends.
                    submitCountDownTimer = object : CountDownTimer(4000, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            activity.runOnUiThread {
                                tvWaitingForOtp.text = context.getString(R.string.auto_submit_timer_text, (millisUntilFinished / 1000).toString())
                            }

                        }

                        override fun onFinish() {
                            timerCallback.onTimerFinish(sender, body, otp)
                            destroyFragment()
                        }
                    }.start()
                    activity.runOnUiThread{
                        // A tap submits at once with the same arguments; destroyFragment cancels
                        // the countdown, so its onFinish does not submit a second time.
                        btnSubmitOtp.setOnClickListener {
                            timerCallback.onTimerFinish(sender, body, otp)
                            destroyFragment()
                        }
                        btnSubmitOtp.visibility = View.VISIBLE
                        startTimerAnimation()
                    }
                }
            })
        }


    }




    /**
     * If inflater is null, this returns null and onViewCreated skips all binding.
     */
    override fun onCreateView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Scales a dot from 1.0 to 1.8 about its centre over 100 ms, then reverses once, so each
        // pulse takes about 200 ms and ends back at normal size.
        scaleAnimation = ScaleAnimation(
            1.0f,
            1.8f, 1.0f, 1.8f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        scaleAnimation.fillAfter = false
        scaleAnimation.repeatCount = 1
        scaleAnimation.duration = 100
        scaleAnimation.repeatMode = Animation.REVERSE


        // Moves the logo up by 40% of its parent's height over 500 ms.
        logoTranslateAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_PARENT, 0.0f,
            Animation.RELATIVE_TO_PARENT,0.0f,
            Animation.RELATIVE_TO_PARENT,0.0f,
            Animation.RELATIVE_TO_PARENT,-0.4f)
        logoTranslateAnimation.duration = 500
        logoTranslateAnimation.fillAfter = false
        return inflater?.inflate(R.layout.fragment_otp_assist, container, false)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if(view != null) {
            context = view.context
            // Reset so that a newly created view can type again after an earlier teardown.
            typingStopped = false
            // The !! calls throw if the layout lacks any of these ids.
            rlMainScreen = view.findViewById<RelativeLayout>(R.id.rl_main_screen)!!
            viewBg = view.findViewById<View>(R.id.view_bg)!!
            ivSplashScreenBg = view.findViewById<ImageView>(R.id.iv_ss_bg)!!
            ivLogo = view.findViewById<ImageView>(R.id.iv_logo)!!
            llLoader = view.findViewById<LinearLayout>(R.id.ll_waiting_for_otp_loader)!!
            ivLoader1 = view.findViewById<ImageView>(R.id.iv_loader_1)!!
            ivLoader2 = view.findViewById<ImageView>(R.id.iv_loader_2)!!
            ivLoader3 = view.findViewById<ImageView>(R.id.iv_loader_3)!!
            ivLoader4 = view.findViewById<ImageView>(R.id.iv_loader_4)!!
            ivLoader5 = view.findViewById<ImageView>(R.id.iv_loader_5)!!
            tvWaitingForOtp = view.findViewById<TextView>(R.id.tv_waiting_for_otp_timer)!!
            btnSubmitOtp = view.findViewById<TextView>(R.id.btn_submit_otp)!!
            tvOtp = view.findViewById<TextView>(R.id.tv_otp)!!
            tvCancel = view.findViewById<TextView>(R.id.tv_cancel)!!
            tvCancel.setOnClickListener {
                timerCallback.onTimerStopped()
                destroyFragment()
            }

            val slideUp = AnimationUtils.loadAnimation(view.context,R.anim.slide_up)
            // fillAfter keeps the main screen where the slide ends. The slide's end is the only
            // trigger for the logo move and the wait countdown.
            slideUp.fillAfter = true
            slideUp.setAnimationListener(object : Animation.AnimationListener{
                override fun onAnimationEnd(animation: Animation?) {
                    moveAndResizeLogo()
                    startWaitingForLoaderAnimation()
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }

                override fun onAnimationStart(animation: Animation?) {
                }

            })
            // The background fades to full alpha over 500 ms, and the slide-up starts together
            // with the fade, not after it.
            viewBg.animate().alpha(1f).setDuration(500).withStartAction {
                rlMainScreen.startAnimation(slideUp)
            }.start()


        }



    }
}
