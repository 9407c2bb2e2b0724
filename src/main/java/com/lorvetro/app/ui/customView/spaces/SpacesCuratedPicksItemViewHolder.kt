/*
 * Binds one curated-picks row from a SpacesCardData. The first sectionData entry supplies the
 * texts, images, lock icon and status. The second entry supplies the next start time and a preview
 * image. bind runs setupUi and then wires the tap handler. setupUi branches to bindDeckUi or
 * bindCustomCardUi by the first entry's itemType, fills the goal pill when a goal exists, and, for
 * completed items, counts down to the next deck's startTime before calling the listener's onRetry.
 * countdownTimer is the one piece of state kept across binds, so each bind cancels and clears it
 * first.
 */
package com.lorvetro.app.ui.customView.spaces

import android.graphics.Color
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lorvetro.app.R
import com.lorvetro.app.databinding.SpacesCuratedPicksItemBinding
import com.lorvetro.app.models.cards.spaces.SpacesCardData
import com.lorvetro.app.network.models.deck.StaticCardData
import com.lorvetro.app.ui.customView.cardView.spaces.SpacesCardView
import com.lorvetro.app.utils.UIUtils
import com.lorvetro.app.utils.Utils
import com.lorvetro.app.utils.extension.hide
import com.lorvetro.app.utils.extension.show
import kotlin.math.abs
import kotlin.math.min

class SpacesCuratedPicksItemViewHolder(
    val binding: SpacesCuratedPicksItemBinding,
    private val listener : SpacesCardView.ItemsClickListener?
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Others can read it but only this holder assigns it. Every bind and every new countdown
     * cancels the previous timer first, so a recycled holder keeps at most one timer running.
     */
    var countdownTimer: CountDownTimer? = null
        private set

    /**
     * setupUi runs before the click listener is set, and both see the same item, so a tap reports
     * the data that is on screen.
     */
    fun bind(item: SpacesCardData?, position: Int) {
        setupUi(item)
        setupClickListener(item, position)
    }

    private fun setupUi(data: SpacesCardData?) {

        // The first entry is treated as the current deck. getOrNull returns null when sectionData
        // is empty.
        val deckData = data?.section?.sectionData?.getOrNull(0)
        // The COVER static card supplies the heading and button texts for both branches. It is
        // null when no card has that type.
        val staticCardData = deckData?.staticCards
            ?.firstOrNull { it?.type == "COVER" }

        val nextDeck = data?.section?.sectionData?.getOrNull(1)
        // Read as epoch milliseconds by startCountdownToRelease, and used only when the item is
        // completed.
        var time = nextDeck?.startTime

        binding.labelText.text = data?.section?.heading
        binding.subtitleText.text = deckData?.heading
        binding.titleText.text = deckData?.subHeading
        // The completed heading is shown if either the isCompleted flag is true or the state is
        // any of the three terminal values; otherwise the normal heading is used.
        binding.timeText.text =
            if(data?.isCompleted == true || data?.state== "COMPLETED" || data?.state== "SUCCESS" || data?.state== "FAIL") {
                UIUtils.buildColoredText(staticCardData?.headingDataCompleted, Utils.isDarkModeEnabled())
            }else{
                UIUtils.buildColoredText(staticCardData?.headingData, Utils.isDarkModeEnabled())
            }
        // A completed item dims its first two images and hides the third. The first image shows
        // the current deck.
        if (data?.isCompleted == true) {
            binding.imgFirst.alpha = 0.4f
            binding.imgSecond.alpha = 0.4f
            binding.imgThird.hide()
            Glide.with(binding.imgFirst).load(deckData?.images?.get(0))
                .into(binding.imgFirst)
            // The second image previews the next deck in the section
            Glide.with(binding.imgSecond).load(nextDeck?.images?.get(0))
                .into(binding.imgSecond)
        }else {
            binding.imgFirst.alpha = 1f
            binding.imgSecond.alpha = 1f
            binding.imgThird.show()
            // An unfinished item loads up to three images of the current deck, one per slot, in
            // list order.
            deckData?.images?.takeIf { it.isNotEmpty() }?.let { images ->
                Glide.with(binding.imgFirst).load(images[0])
                    .into(binding.imgFirst)
                if (images.size > 1) {
                    Glide.with(binding.imgSecond)
                        .load(images[1])
                        .into(binding.imgSecond)
                }
                if (images.size > 2) {
                    Glide.with(binding.imgThird).load(images[2])
                        .into(binding.imgThird)
                }
            }
        }
        UIUtils.setRoundedBackground(binding.root.context, Utils.isDarkModeEnabled(), binding.pickLayout,
            0f, 0f, 30f, 30f,
            R.color.x8, R.color.x8, R.color.x8, R.color.x8, 0)


            // Any itemType other than "DECK", including null or an empty section, takes the
            // custom-card path.
            if(data?.section?.sectionData?.getOrNull(0)?.itemType == "DECK")
             {
                 bindDeckUi(
                     data = data,
                     staticCardData = staticCardData
                 )
             }else bindCustomCardUi(data,staticCardData)

       // The action pill is visible only when the section has a goal. setupGoalContainer then
       // chooses its icon, text and colours.
       val goal = data?.section?.goal
        if (goal != null) {
            binding.actionLayout.visibility = View.VISIBLE
            setupGoalContainer(data)
        } else {
            binding.actionLayout.visibility = View.GONE
        }
        // Both start hidden on every bind. Only onTick makes them visible again, so they appear
        // just while a countdown is running.
        binding.summaryText.visibility = View.GONE
        binding.sourceText.visibility = View.GONE
        // The old timer is cancelled here so that a timer from the item previously bound to this
        // holder stops before the new data is used.
        countdownTimer?.cancel()
        countdownTimer = null
        // A countdown needs both a completed item and a start time on the next deck.
        if(data?.isCompleted == true && time!= null){
            startCountdownToRelease(time)
            UIUtils.setRoundedBackground(
                binding.root.context,
                Utils.isDarkModeEnabled(),
                binding.sourceText,
                6f, 6f, 6f, 6f,
                R.color.A3, R.color.A3, R.color.Q6, R.color.Q6,
                1
            )
        }
        UIUtils.setRoundedBackground(
            binding.root.context,
            Utils.isDarkModeEnabled(),
            binding.containerLayout,
            13f, 13f, 13f, 13f,
            R.color.Q6, R.color.Q6, R.color.Q6, R.color.Q6,
            0
        )
        // The lock icon shows only when isLocked is exactly true. A null lockInfo counts as
        // unlocked.
        val isLocked = deckData?.lockInfo?.isLocked == true
        if (isLocked) {
            binding.imgBtnLock.show()
        } else {
            binding.imgBtnLock.hide()
        }
    }

    private fun startCountdownToRelease(
        releaseTimeMillis: Long
    ) {
        // If the release time has already passed, no timer starts and the summary and source texts
        // stay hidden.
        val totalMillis = releaseTimeMillis - System.currentTimeMillis()
        if (totalMillis <= 0) return

        countdownTimer?.cancel()
        // The timer ticks once per second until the release time.
        countdownTimer = object : CountDownTimer(totalMillis, 1_000L) {

            override fun onTick(millisUntilFinished: Long) {
                // Hours are not wrapped at 24. For example, 3,723,000 ms left gives 1 hour, 2
                // minutes and 3 seconds, and 90,000,000 ms gives 25 hours.
                val hours = millisUntilFinished / (60 * 60 * 1000)
                val minutes = (millisUntilFinished / (60 * 1000)) % 60
                val seconds = (millisUntilFinished / 1000) % 60

                val text = binding.root.context.getString(R.string.K7, hours, minutes, seconds)
                binding.summaryText.visibility = View.VISIBLE
                binding.sourceText.visibility = View.VISIBLE
                binding.sourceText.text = text
            }

            // When the listener is null, the finish is ignored.
            override fun onFinish() {
                listener?.onRetry()
            }
        }.start()
    }

    private fun setupGoalContainer(item: SpacesCardData?) {
        // For DECK items the key comes from isCompleted first and then from readNews. For
        // CUSTOM_CARD items the key is the server state as given. Any other case has no key.
        val key = when {
            item?.section?.sectionData?.getOrNull(0)?.itemType == "DECK" -> {
                when {
                    item.isCompleted == true -> "COMPLETED"
                    item.readNews > 0 -> "IN_PROGRESS"
                    else -> null
                }
            }

            item?.section?.sectionData?.getOrNull(0)?.itemType == "CUSTOM_CARD" -> {
                item.state
            }

            else -> null
        }

        // The key picks both the status icon and the goal-state bucket. A null or unknown key
        // falls back to notStarted.
        val stateKey = when (key) {
            "SUCCESS","FAIL","COMPLETED" -> {
                Glide.with(binding.imgGoalStatus).load(R.drawable.z4)
                    .into(binding.imgGoalStatus)
                "completed" }
            "IN_PROGRESS" -> {
                Glide.with(binding.imgGoalStatus).load(R.drawable.A4)
                    .into(binding.imgGoalStatus)
                "inProgress" }
            else -> {
                Glide.with(binding.imgGoalStatus).load(R.drawable.B4)
                    .into(binding.imgGoalStatus)
                "notStarted" }
        }

        // Only these three bucket names can occur, so the else branch here is exactly
        // "notStarted".
        val stateData = when (stateKey) {
            "completed" -> item?.section?.goal?.states?.completed
            "inProgress" -> item?.section?.goal?.states?.inProgress
            else -> item?.section?.goal?.states?.notStarted
        }

        // A goal number of -1 is shown as 0
        binding.countText.text = binding.root.context.getString(R.string.Q7,
            if(item?.goalNumber == -1)0 else item?.goalNumber, stateData?.headingData?.text)


        // The darkModeBgColor value is held in rightText and passed as the second colour.
        val bgColor = stateData?.bgColor
        val rightText = stateData?.darkModeBgColor

        // Both colour strings must be non-empty before either is parsed with Color.parseColor.
        if (!TextUtils.isEmpty(bgColor)&& !TextUtils.isEmpty(rightText)) {


            UIUtils.setRoundedBackground(
                binding.root.context,
                Utils.isDarkModeEnabled(),
                binding.actionLayout,
                22f, 22f, 22f, 22f,
                Color.parseColor(bgColor),
                Color.parseColor(rightText),
                R.color.P3, R.color.P3,
                1
            )
        }

    }


    private fun setupClickListener(item: SpacesCardData?, position: Int) {
        // Only containerLayout responds to taps. The item and position passed on are the ones
        // captured at bind time.
        binding.containerLayout.setOnClickListener {
            listener?.onItemTap(item, position)
        }
    }

    /**
     * Custom cards hide the progress bar, show the top image and author line, and set the status
     * from the state string instead of from read counts.
     */
    private fun bindCustomCardUi(
        item: SpacesCardData?,
        staticCardData: StaticCardData?
    ) {
        val deck = item?.section?.sectionData?.getOrNull(0)
        binding.progressBar.visibility = View.GONE
        binding.topImage.visibility = View.VISIBLE
        binding.authorText.visibility = View.VISIBLE



        when( item?.state ) {
            "SUCCESS","FAIL","COMPLETED" -> {
                binding.dateText.text = staticCardData?.buttonTextReadAgain
                binding.imgStatus.visibility = View.VISIBLE
                Glide.with(binding.imgStatus).load(R.drawable.z4)
                    .into(binding.imgStatus)
            }
            "IN_PROGRESS" ->{
                binding.dateText.text = binding.root.context.getString(R.string.S7)
                binding.imgStatus.visibility = View.GONE
            }

            else -> {
                binding.dateText.text = staticCardData?.buttonText
                binding.imgStatus.visibility = View.VISIBLE
                Glide.with(binding.imgStatus).load(R.drawable.B4).into(binding.imgStatus)

            }
        }


        // The author line is filled with the number of images in the first entry; a null list
        // passes null to the format.
        binding.authorText.text = binding.root.context.getString(
            R.string.M7,
            deck?.images?.size
        )
    }
    /**
     * Deck items show a progress bar in place of the top image and author line. Their status is
     * chosen by isCompleted first and then by whether any news has been read.
     */
    private fun bindDeckUi(data: SpacesCardData, staticCardData: StaticCardData?) {
        binding.progressBar.visibility = View.VISIBLE
        binding.topImage.visibility = View.GONE
        binding.authorText.visibility = View.GONE

        binding.progressBar.progress =  calculateProgress(data)
        if (data.isCompleted == true) {
            binding.dateText.text = staticCardData?.buttonTextReadAgain
            binding.imgStatus.visibility = View.VISIBLE
            Glide.with(binding.imgStatus).load(R.drawable.z4)
                .into(binding.imgStatus)
        } else if (data.readNews > 0) {
            binding.dateText.text = binding.root.context.getString(R.string.S7)
            binding.imgStatus.visibility = View.GONE

        } else {
            binding.dateText.text =  staticCardData?.buttonText
            binding.imgStatus.visibility = View.VISIBLE
            Glide.with(binding.imgStatus).load(R.drawable.B4).into(binding.imgStatus)
        }

    }
    /**
     * A readNews of 0 or -1 gives 0. Otherwise the result is (readNews + 1) * 100 / totalNews with
     * integer division, made positive and capped at 100. For example, readNews 4 with totalNews 10
     * gives 50, and readNews 12 with totalNews 10 gives 130, which is capped to 100. A null
     * totalNews divides by 1.
     */
    private fun calculateProgress(item: SpacesCardData?): Int = if(item?.readNews == 0 || item?.readNews == -1) 0 else min(abs((((item?.readNews ?: -1) + 1) * 100) / (item?.totalNews ?: 1)),100)
}
