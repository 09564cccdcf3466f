/*
 * Plays a splash animation while a view model checks for a newer app version, then either offers
 * an install dialog or moves on to the site screen. Push data from the fragment arguments is
 * forwarded to the site screen under the "firebasedata" key on every navigation path. The view
 * model drives the flow through LiveData: update data opens the dialog, UI state renders the
 * animation and the progress views and leaves on Error or Empty, the downloaded file is handed
 * back for saving, and a finished save starts installation. Dependencies are injected in onAttach,
 * before onViewCreated reads them.
 */
package com.mb.multibrand.presentation.update

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.facebook.shimmer.ShimmerFrameLayout
import com.mb.multibrand.App
import com.mb.multibrand.R
import com.mb.multibrand.databinding.FragmentUpdateBinding
import com.mb.multibrand.presentation.animation.AnimatorFacade
import com.mb.multibrand.presentation.animation.AnimatorFacadeFactory
import com.mb.multibrand.presentation.animation.AnimatorFactory
import com.mb.multibrand.presentation.animation.ViewFactory
import javax.inject.Inject

class UpdateFragment : Fragment() {
    private var logoImageView: ImageView? = null
    private var imageView: ImageView? = null
    @Inject
    lateinit var updateAppViewModelFactory: UpdateAppViewModelFactory
    @Inject
    lateinit var animateViewFactory: ViewFactory
    private var updateDialog: AlertDialog? = null


    private var binding: FragmentUpdateBinding? = null
    private var viewModel: UpdateViewModel? = null
    private val shimmerList = mutableListOf<ShimmerFrameLayout>()
    private val linearLayoutList = mutableListOf<LinearLayoutCompat>()
    @Inject
    lateinit var animatorFactory: AnimatorFactory
    private var animatorFacade: AnimatorFacade? = null
    @Inject
    lateinit var animatorFacadeFactory: AnimatorFacadeFactory

    @Inject
    lateinit var install: Install


    /**
     * Injection has to happen here, because onViewCreated reads the lateinit fields and would
     * throw if they were still unset.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireActivity().applicationContext as App)
            .appComponent.updateFragmentComponent().build().inject(this)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentUpdateBinding.inflate(inflater, container, false)
        return binding?.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var data: String = ""
        val bundle = arguments
        if (bundle != null) {
            // getString gives null when the key is absent, and toString then turns that into the
            // text "null", so data stays empty only when there are no arguments at all.
            data = bundle.getString("pushData").toString()
            Log.d("boobies", " data from main activity is $data")
        }

        Log.d("viewanim", " this is jet factory is  $animateViewFactory")
        // The splash image is looked up by name through the view factory and cast to ImageView, so
        // the layout must hold a view of that type under that name.
        imageView = animateViewFactory.createViewByName(view, splashImageViewName) as ImageView
        Log.d("viewanim", " this is image view $imageView")
        Log.d("animfactory", " animatorFactory Object $animatorFactory")

        animatorFacade = AnimatorFacade.Base(
            shimmerList,
            linearLayoutList,
            imageView,
            logoImageView,
            animatorFactory.create()
        )
        Log.d("boobies", " Shimmer list $shimmerList LinearLayoutList $linearLayoutList")
        Log.d("boobies", " animator facade $animatorFacade")
        // The animation starts at once and runs during the version check; UiState.show later
        // receives the same facade to change it.
        animatorFacade?.run()

        val bundleToFragment = Bundle()
        bundleToFragment.putString("firebasedata", data)

        val titleUpdateDialog = resources.getString(R.string.updateTitle)
        val messageUpdateDialog = resources.getString(R.string.updateDialogText)
        viewModel =
            ViewModelProvider(this, updateAppViewModelFactory)[UpdateViewModel::class.java]


        // Both buttons get null listeners, and the real handlers are set on the buttons after
        // show, so pressing them does not close the dialog. Because the dialog is not cancelable,
        // the back key and outside touches cannot dismiss it either.
        updateDialog =
            AlertDialog
                .Builder(requireActivity())
                .setTitle(titleUpdateDialog)
                .setMessage(messageUpdateDialog)
                .setNegativeButton(resources.getString(R.string.skipString), null)
                .setPositiveButton(resources.getString(R.string.installString), null)
                .setCancelable(false)
                .create()

        // Starts the check, whose results come back through the observers below. LiveData hands
        // the latest value to an observer when it subscribes, so a result set before the observe
        // calls still arrives.
        viewModel?.getUpdateVersion()


        viewModel?.immutableUpdateDataLiveData?.observe(viewLifecycleOwner) { update ->

            updateDialog?.show()

            // getButton returns the buttons only after the dialog has been shown, which is why
            // show comes first. When isDismiss is false, the skip button is hidden and only
            // install remains.
            val skipButton = updateDialog?.getButton(DialogInterface.BUTTON_NEGATIVE)
            if (!update.isDismiss) {
                if (skipButton != null) {
                    skipButton.isVisible = false
                }
            }

            val installButton = updateDialog?.getButton(DialogInterface.BUTTON_POSITIVE)


            // Skipping reuses the bundle built above, so the site screen receives the same push
            // data.
            skipButton?.setOnClickListener {
                this.findNavController()
                    .navigate(R.id.action_updateFragment_to_siteFragment, bundleToFragment)
            }


            installButton?.setOnClickListener {
                Log.d("boobies", " view model is $viewModel  is :")
                // The downloaded file is delivered later through immutableFileLiveData.
                viewModel?.fetchFile()
            }


            if (!update.isDismiss) {
                if (skipButton != null) {
                    skipButton.isVisible = false
                }
            }
        }

        viewModel?.immutableUiState?.observe(viewLifecycleOwner) { state ->

            state.show(
                updateDialog,
                animatorFacade,
                binding?.topImageView,
                binding?.progressBar,
                binding?.textView
            )

            // Empty is set when the published version is not newer. Both Empty and Error skip the
            // dialog and forward the push data in a fresh bundle.
            if (state is UiState.Error || state is UiState.Empty) {
                val bundle = Bundle()
                bundle.putString("firebasedata", data)
                this.findNavController()
                    .navigate(R.id.action_updateFragment_to_siteFragment, bundle)
            }


        }

        viewModel?.immutableFileLiveData?.observe(viewLifecycleOwner) { file ->

            Log.d("boobies", "file is : $file")
            // The response body is passed to saveFile, and the save result comes back on
            // immutableSaveLiveData.
            viewModel?.saveFile(file.body())

        }

        viewModel?.immutableSaveLiveData?.observe(viewLifecycleOwner) { file ->

            Log.d("boobies", "file was saved : $file")
            install.install(this.requireActivity())

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismissing here stops the dialog window from outliving the view, and clearing the
        // binding drops the reference to the destroyed view hierarchy.
        updateDialog?.dismiss()
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        Log.d("boobies", " update fragment onDestroy")
    }

    companion object {
        private const val splashImageViewName = "centerImageView"
        private const val siteLogoImageViewName = "siteLogoImageView"
        private const val shimmerHolderName = "shimmerBlock"
        private const val linearLayoutBlockName = "linearLayoutBlock"
    }

}
