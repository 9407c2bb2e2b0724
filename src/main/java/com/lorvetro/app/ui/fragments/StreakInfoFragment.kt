/*
 * Shows the streak information screen: a background chosen by theme, a Lottie animation picked by
 * night mode, and four text views with their string and color resources. Dependencies are injected
 * in onAttach before super runs, so viewModelFactory is set before the lazy viewModels delegate
 * first reads it in updateViews. updateViews runs from onViewCreated and is public, so it can be
 * called again to reapply the resources.
 */
package com.lorvetro.app.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.airbnb.lottie.LottieDrawable
import com.lorvetro.app.R
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.databinding.FragmentStreakInfoBinding
import com.lorvetro.app.ui.base.BaseJetpackFragment
import com.lorvetro.app.utils.extension.setBackgroundResourceForTheme
import com.lorvetro.app.utils.extension.setTextColorAttr
import com.lorvetro.app.utils.extension.setTextResId
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding

class StreakInfoFragment : BaseJetpackFragment(R.layout.B2) {

  private val binding by viewBinding(FragmentStreakInfoBinding::bind)

  private val viewModel by viewModels<StreakInfoFragmentVM> { viewModelFactory }

  fun updateViews() {
    // Night mode is read from the view model's PreferenceManager only to choose the animation; the
    // other views get both light and dark resources and the extensions pick between them.
    val isNightMode = viewModel.preferenceManager.isNightMode()
    binding.root.setBackgroundResourceForTheme(
      lightRes = R.color.x8,
      darkRes = R.color.q2
    )

    binding.animationView.apply {
      setAnimation(
        if (isNightMode) R.raw.q else R.raw.p
      )
      // The guard keeps a repeated updateViews call from resetting the speed or restarting a loop
      // that is already playing, though setAnimation above still runs each time.
      if (!isAnimating()) {
        // 0.5f plays at half speed, and RESTART makes each repeat begin from the first frame.
        speed = 0.5f
        repeatMode = LottieDrawable.RESTART
        playAnimation()
      }
    }

    binding.fourthText.apply {
      setTextResId(R.string.i8)
    }
    binding.thirdText.apply {
      setTextResId(R.string.l8)
      setTextColorAttr(lightAttr = R.color.Z7, darkAttr = R.color.a8)
    }

    binding.firstText.apply {
      setTextResId(R.string.j8)
      setTextColorAttr(lightAttr = R.color.X7, darkAttr = R.color.Y7)
      setBackgroundResourceForTheme(
        R.drawable.I4,
        R.drawable.J4
      )
    }

    binding.secondText.apply {
      setTextResId(R.string.k8)
      setTextColorAttr(lightAttr = R.color.Z7, darkAttr = R.color.a8)
    }
  }

  override fun onAttach(context: Context) {
    InShortsApp.getInstance().getAppComponent().inject(this)
    super.onAttach(context)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // The layout given to the constructor is inflated again here, and the viewBinding delegate
    // binds to the view returned.
    return inflater.inflate(R.layout.B2, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    updateViews()
  }

  companion object {
    fun create() = StreakInfoFragment()
  }
}
