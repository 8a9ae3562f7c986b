/*
 * Shows a full-screen dialog on a transparent window whose only content is an animation view
 * playing the resource id given to the constructor.
 */
package loader

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import com.driver.baarnet.R
import loaderbinding.FragmentCutomLoaderBinding

class LoaderDialog(context: Context, private val animationResId: Int) : Dialog(context) {
    /**
     * Assigned in onCreate, so reading it before the dialog has been created throws, since it is
     * lateinit.
     */
    lateinit var binding: FragmentCutomLoaderBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentCutomLoaderBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        binding.animationView.setAnimation(animationResId)
    }
}
