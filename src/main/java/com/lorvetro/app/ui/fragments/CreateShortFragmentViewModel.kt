/*
 * Holds the data and validation rules for the create-short form. initFromArgs seeds
 * createShortData and the image URI from navigation arguments. The text, title and URL checks each
 * apply one limit set for horizontal layouts and a looser or different one otherwise.
 */
package com.lorvetro.app.ui.fragments

import androidx.core.util.PatternsCompat
import com.lorvetro.app.R
import com.lorvetro.app.models.create.CreateShortData
import com.lorvetro.app.ui.base.BaseJetpackViewModel
import com.lorvetro.app.utils.YoutubeUtils
import io.reactivex.disposables.CompositeDisposable

class CreateShortFragmentViewModel(compositeDisposable: CompositeDisposable) :
    BaseJetpackViewModel(compositeDisposable) {
    var createShortData: CreateShortData? = null
        private set
    private var imageUri: String? = null
    fun getImageUri(): String? {
        return imageUri
    }

    fun setImageUri(imageUri: String?) {
        this.imageUri = imageUri
    }

    /**
     * Horizontal text must be 280 to 400 characters inclusive, while other text only needs fewer
     * than 400. For example, 400 characters passes as horizontal but fails otherwise, and 100
     * characters passes only as non-horizontal.
     */
    private fun isWithinCharLimit(string: CharSequence, isHorizontal: Boolean): Boolean {
        return if (isHorizontal) {
            string.length in 280..400
        } else string.length < 400
    }

    private fun isWithinWordLimit(string: CharSequence): Boolean {
        return countWords(string) < 60
    }

    /**
     * Splitting on single spaces means an empty string counts as one word and each extra space
     * adds an empty entry, so "a  b" counts as three.
     */
    private fun countWords(string: CharSequence): Int {
        return string.split(" ").toTypedArray().size
    }

    /**
     * Returns a string resource id for the first failed check, testing the word limit before the
     * character limit, or 0 when the text passes both.
     */
    fun validateText(string: CharSequence, isHorizontal: Boolean): Int {
        if (!isWithinWordLimit(string)) {
            return R.string.P0
        }
        return if (!isWithinCharLimit(string, isHorizontal)) {
            R.string.L0
        } else 0
    }

    /**
     * Horizontal titles need 30 to 66 characters inclusive, and others need fewer than 66.
     */
    fun isTitleValid(string: CharSequence, isHorizontal: Boolean = true): Boolean {
        return if (isHorizontal) {
            string.length in 30..66
        } else string.length < 66
    }

    fun isUrlValid(string: CharSequence, isHorizontal: Boolean = true): Boolean {
        val valid = PatternsCompat.WEB_URL.matcher(string).matches()
        // Non-horizontal input always passes, and horizontal input passes when it is empty or a
        // full WEB_URL match.
        return if (!isHorizontal) true else string.isEmpty() || valid
    }

    fun isValid(string: CharSequence, isHorizontal: Boolean = true): Boolean {
        return isWithinWordLimit(string) && isWithinCharLimit(string, isHorizontal)
    }

    fun isYoutubeUrl(youtubeUrl: CharSequence?): Boolean {
        return YoutubeUtils.isYoutubeUrl(youtubeUrl.toString())
    }

    /**
     * The image URI is overwritten from the arguments, and it becomes null when no data was
     * passed.
     */
    fun initFromArgs(args: CreateShortFragmentArgs) {
        createShortData = args.createShortData
        imageUri = createShortData?.imageUri
    }
}
