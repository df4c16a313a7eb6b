/*
 * Shows one walk-through page whose title, image and renewal flag travel in its arguments from
 * newInstance to onViewCreated.
 */
package `in`.thebase.base.start

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import app.binding.BaseTutorialBinding
import app.deeplink.autoCleared
import `in`.thebase.base.view.fragment.BaseFragment

/**
 * WalkThroughの各ページフラグメント
 */
class WalkThroughPageFragment : BaseFragment() {

    private var binding: BaseTutorialBinding by autoCleared()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_walk_through_page,
                container,
                false
            )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing keys read as 0 or false from the Bundle. A page built with null ids therefore
        // keeps the layout's own title and image, and one built without hasLogo is treated as not
        // renewal.
        requireArguments().run {
            binding.setSelected(getBoolean("key_is_renewal", false))

            val titleId = getInt("key_title")
            if (titleId != 0) {
                binding.titleView.setText(titleId)
            }
            val imageId = getInt("key_image")
            if (imageId != 0) {
                binding.imageView.setImageResource(imageId)
            }
        }
    }

    companion object {

        /**
         * Null arguments are left out of the Bundle rather than stored, which is what lets
         * onViewCreated detect them through the 0 default; IntroPage pages pass no hasLogo.
         */
        fun newInstance(
            @StringRes titleId: Int?,
            @DrawableRes imageId: Int?,
            hasLogo: Boolean? = null
        ): WalkThroughPageFragment {
            return WalkThroughPageFragment().apply {
                arguments = Bundle().apply {
                    titleId?.let { putInt("key_title", it) }
                    imageId?.let { putInt("key_image", it) }
                    hasLogo?.let { putBoolean("key_is_renewal", it) }
                }
            }
        }
    }
}
