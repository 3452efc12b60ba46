package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding base of the create-workspace form: its toolbar, the workspace name field, the create
 * button with its progress bar and the "existing workspace" text. LoginFormBinding fills it.
 */
public abstract class AbstractFormBinding extends ViewDataBinding {
   public final MaterialButton createButton;
   public final TextView existingWorkspace;
   public final ProgressBar progressBar;
   public final MaterialToolbar toolbar;
   public final TextInputEditText workspaceName;

   public AbstractFormBinding(Object bindingComponent, View root, MaterialButton createButton, TextView existingWorkspace, ProgressBar progressBar, MaterialToolbar toolbar, TextInputEditText workspaceName) {
      super(bindingComponent, root, 0);
      this.createButton = createButton;
      this.existingWorkspace = existingWorkspace;
      this.progressBar = progressBar;
      this.toolbar = toolbar;
      this.workspaceName = workspaceName;
   }

   /** Inflates layout fragment_create_workspace (CreateWorkspaceFragment) and binds it. */
   public static AbstractFormBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(nz.co.dravonia.app.R.layout.fragment_create_workspace, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }
      return new LoginFormBinding(view);
   }
}
