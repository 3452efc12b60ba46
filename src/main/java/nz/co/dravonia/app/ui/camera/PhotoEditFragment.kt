/*
 * Shows a photo named by the navigation arguments in a drawing editor, lets the user paint on it
 * in one of five palette colors, and passes each edited result to a view model shared with the
 * activity. onCreateView binds the layout's views by hand. onViewCreated then builds the view
 * model from the injected component, sets up the editor around the bound editor view, wires the
 * click listeners and starts four collectors tied to the view lifecycle. editorState is shared
 * state: it holds the context and the editor and is the editor's listener, and
 * updateColorSelection reads the editor from it, so the editor must be built before any color
 * update arrives.
 */
package nz.co.dravonia.app.ui.camera

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.google.android.material.floatingactionbutton.FloatingActionButton
import app.inject.ScopedHolderE
import ja.burhanrashid52.photoeditor.PhotoEditor
import ja.burhanrashid52.photoeditor.PhotoEditorView
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import nz.co.dravonia.app.databinding.FragmentPhotoEditBinding
import app.media2.CameraEngine
import app.media2.ColorOrBackAction
import app.media2.SecureLibraryViewModel
import app.media2.PhotoEditClickListener
import app.media2.PhotoEditEvent
import app.media2.PhotoEditFragmentArgs
import app.media2.PhotoEditFragmentBase
import app.media2.PhotoEditRequest
import app.media2.PhotoEditViewModel
import app.di.AppModule
import app.consent.state.ForgotPasswordEvent
import app.consent.state.ViewState
import app.media2.MediaFileManager
import app.media2.PhotoEditEventHandler
import app.media2.PhotoEditStateUpdater
import app.media2.editedMedia
import app.media2.onMediaEdited
import app.media2.selectedColor
import nz.co.dravonia.app.ui.widgets.BrushColorView
import androidx.viewbinding.ViewBindings

class PhotoEditFragment : PhotoEditFragmentBase(), CameraEngine, PhotoEditEvent {

	@Inject
	lateinit var viewModelFactory: ScopedHolderE
	/**
	 * Built by hand in onViewCreated rather than through a delegate, so a fresh instance is made
	 * each time the view is recreated.
	 */
	lateinit var viewModel: PhotoEditViewModel

	/**
	 * Assigned in onCreateView; reading it before then throws because it is lateinit.
	 */
	lateinit var binding: FragmentPhotoEditBinding
	private val initialColorIndex = -1
	/**
	 * Each palette color is computed once, on first read, by ColorOrBackAction with its own index;
	 * the five indices differ and are not in palette order.
	 */
	val paletteColor1: Int by lazy(ColorOrBackAction(this, 0))
	val paletteColor2: Int by lazy(ColorOrBackAction(this, 5))
	val paletteColor3: Int by lazy(ColorOrBackAction(this, 1))
	val paletteColor4: Int by lazy(ColorOrBackAction(this, 3))
	val paletteColor5: Int by lazy(ColorOrBackAction(this, 2))
	/**
	 * One instance per fragment. onViewCreated fills its context, editor, navigator and view, and
	 * it also receives the editor's callbacks.
	 */
	val editorState: PhotoEditRequest = PhotoEditRequest()
	/**
	 * Scoped to the activity, so the edited media it receives outlives this fragment; it is first
	 * created when the first edited media arrives.
	 */
	val viewModelProvider: Lazy<SecureLibraryViewModel> =
		activityViewModels { requireActivity().defaultViewModelProviderFactory }
	/**
	 * Read lazily from the fragment arguments; onViewCreated requires photoItem to carry a
	 * displayed media path.
	 */
	private val navArgs by navArgs<PhotoEditFragmentArgs>()
	override val layoutResId: Int?
		get() = initialColorIndex

	/**
	 * Each brush view is compared with its own palette color, so a color outside the palette
	 * leaves none of them marked while the brush still takes that color. If two palette colors
	 * were equal, both views would show as selected.
	 */
	fun updateColorSelection(i: Int) {
		binding.brushColorView1.setColorSelected(i == paletteColor1)
		binding.brushColorView2.setColorSelected(i == paletteColor2)
		binding.brushColorView3.setColorSelected(i == paletteColor3)
		binding.brushColorView4.setColorSelected(i == paletteColor4)
		binding.brushColorView5.setColorSelected(i == paletteColor5)
		editorState.photoEditor.brushDrawingView?.setBrushColor(i)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		viewGroup: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		val view = inflater.inflate(2131558610, viewGroup, false)
		// Binds every child view, reporting the first one that is missing.
		var id = 2131361973
		val backButton = ViewBindings.findChildViewById<ImageView>(view, id)
		if (backButton != null) {
			id = 2131362020
			val brushButton = ViewBindings.findChildViewById<ImageView>(view, id)
			if (brushButton != null) {
				id = 2131362021
				val brushColorView1 = ViewBindings.findChildViewById<BrushColorView>(view, id)
				if (brushColorView1 != null) {
					id = 2131362022
					val brushColorView3 = ViewBindings.findChildViewById<BrushColorView>(view, id)
					if (brushColorView3 != null) {
						id = 2131362023
						val brushColorView5 = ViewBindings.findChildViewById<BrushColorView>(view, id)
						if (brushColorView5 != null) {
							id = 2131362024
							val brushColorView4 = ViewBindings.findChildViewById<BrushColorView>(view, id)
							if (brushColorView4 != null) {
								id = 2131362025
								val brushColorView2 = ViewBindings.findChildViewById<BrushColorView>(view, id)
								if (brushColorView2 != null) {
									id = 2131363104
									val photoEditorView = ViewBindings.findChildViewById<PhotoEditorView>(view, id)
									if (photoEditorView != null) {
										id = 2131363322
										val actionButton = ViewBindings.findChildViewById<FloatingActionButton>(view, id)
										if (actionButton != null) {
											id = 2131363640
											val toolsLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
											if (toolsLayout != null) {
												id = 2131363698
												val undoButton = ViewBindings.findChildViewById<ImageView>(view, id)
												if (undoButton != null) {
													val root = view as ConstraintLayout
													// The views are passed by position, so swapping two
													// views of the same type would still compile but
													// bind the wrong one.
													binding = FragmentPhotoEditBinding(
														root, backButton, brushButton, brushColorView1,
														brushColorView3, brushColorView5, brushColorView4,
														brushColorView2, photoEditorView, actionButton,
														toolsLayout, undoButton
													)
													return root
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Reached only when a lookup returned null; id is updated before each lookup, so it still
		// holds the missing view's id.
		throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		val factory = viewModelFactory
		val args = navArgs
		// Requires injection to have run before this point, or reading the lateinit
		// viewModelFactory throws.
		val appComponent = factory.scopedComponent.component
		viewModel = PhotoEditViewModel(
			args.photoItem,
			appComponent.mediaFileManagerProvider.get() as MediaFileManager,
			AppModule.provideIoDispatcher(appComponent.appModule)
		)

		binding.photoEditorView.apply {
			// The double-bang throws if the photo item has no displayed path, so the caller must
			// always supply one.
			val imageUri = navArgs.photoItem.displayedMediaPath!!
			// The context has to be stored first because it is read back from editorState for the
			// builder.
			editorState.context = context
			source.setImageURI(Uri.parse(imageUri))

			val editorContext = editorState.context
			val builder = PhotoEditor.Builder()
			builder.enabled = true
			builder.context = editorContext
			builder.parentView = this
			builder.imageView = source
			builder.drawingView = brushDrawingView
			val editor = PhotoEditor(builder)

			// The editor is stored before any collector starts below, so the first selectedColor
			// emission finds it in place.
			editorState.photoEditor = editor
			editor.onEditorListener = editorState
			editor.brushDrawingView?.setBrushSize(18f)
			editorState.photoEditor.brushDrawingView?.setBrushDrawingMode(true)
			// This first read computes paletteColor2, making it the starting brush color until
			// selectedColor emits.
			val paintColor = paletteColor2
			editorState.photoEditor.brushDrawingView?.setBrushColor(paintColor)
		}

		editorState.navigator = this
		editorState.view = this
		// Each control gets the same listener class, told apart only by its integer, so changing
		// an index changes which action that control triggers.
		binding.undoButton.setOnClickListener(PhotoEditClickListener(this, 0))
		binding.backButton.setOnClickListener(PhotoEditClickListener(this, 1))
		binding.brushColorView2.setOnClickListener(PhotoEditClickListener(this, 2))
		binding.brushColorView1.setOnClickListener(PhotoEditClickListener(this, 3))
		binding.brushColorView3.setOnClickListener(PhotoEditClickListener(this, 4))
		binding.brushColorView4.setOnClickListener(PhotoEditClickListener(this, 5))
		binding.brushColorView5.setOnClickListener(PhotoEditClickListener(this, 6))

		// Collectors run only while the view is resumed and are cancelled when the view lifecycle
		// ends.
		viewModel.selectedColor.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
			.onEach { color -> updateColorSelection(color) }
			.launchIn(viewLifecycleOwner.lifecycleScope)
		// Edited media is handed to the activity-scoped SecureLibraryViewModel, so it outlives this
		// fragment's view.
		viewModel.editedMedia.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
			.onEach { media -> viewModelProvider.value.onMediaEdited(media) }
			.launchIn(viewLifecycleOwner.lifecycleScope)
		// The editor's state shows on its controls (and sets the save button), its events act on
		// the screen (back, exit dialog, undo, the saved photo).
		@Suppress("UNCHECKED_CAST")
		viewModel.stateFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
			.onEach(PhotoEditStateUpdater(this, null) as suspend (ViewState) -> Unit)
			.launchIn(viewLifecycleOwner.lifecycleScope)
		@Suppress("UNCHECKED_CAST")
		viewModel.eventFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
			.onEach(PhotoEditEventHandler(this, null) as suspend (ForgotPasswordEvent) -> Unit)
			.launchIn(viewLifecycleOwner.lifecycleScope)
	}

	companion object {
		const val defaultIndex: Int = 0
	}
}
