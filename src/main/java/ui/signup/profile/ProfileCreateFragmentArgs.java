/*
 * Navigation arguments for the profile-create screen, holding the RegisterUserRequest passed in.
 * fromBundle rebuilds them after checking that the key exists, that the type can travel in a
 * Bundle and that the stored value is not null; each failed check throws with a message naming the
 * argument.
 */
package ui.signup.profile;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

import app.ui.conversation.ConversationScreensKt;

import androidx.navigation.NavArgs;

import nz.co.dravonia.app.infrastructure.models.request.RegisterUserRequest;

public final class ProfileCreateFragmentArgs implements NavArgs {
   public final RegisterUserRequest registerUser;

   public ProfileCreateFragmentArgs(RegisterUserRequest registerUser) {
      this.registerUser = registerUser;
   }

   public static final ProfileCreateFragmentArgs fromBundle(Bundle bundle) {
      ConversationScreensKt.checkParameterNotNull(bundle, "bundle");
      // The class loader is set before the value is read so the Bundle can rebuild the
      // RegisterUserRequest class.
      bundle.setClassLoader(ProfileCreateFragmentArgs.class.getClassLoader());
      // A missing key is told apart from a key present with null: the first fails here, the second
      // at the null check below.
      if (!bundle.containsKey("registerUser")) {
         throw new IllegalArgumentException("Required argument \"registerUser\" is missing and does not have an android:defaultValue");
      }
      // Fails with UnsupportedOperationException when RegisterUserRequest is neither Parcelable
      // nor Serializable, since only those can be read back this way.
      if (!Parcelable.class.isAssignableFrom(RegisterUserRequest.class)
            && !Serializable.class.isAssignableFrom(RegisterUserRequest.class)) {
         throw new UnsupportedOperationException(RegisterUserRequest.class.getName()
               .concat(" must implement Parcelable or Serializable or must be an Enum."));
      }
      RegisterUserRequest registerUser = (RegisterUserRequest) bundle.get("registerUser");
      if (registerUser == null) {
         throw new IllegalArgumentException("Argument \"registerUser\" is marked as non-null but was passed a null value.");
      }
      return new ProfileCreateFragmentArgs(registerUser);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ProfileCreateFragmentArgs)) {
         return false;
      } else {
         ProfileCreateFragmentArgs that = (ProfileCreateFragmentArgs)other;
         if (!ConversationScreensKt.areEqual(this.registerUser, that.registerUser)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      return this.registerUser.hashCode();
   }

   @Override
   public String toString() {
      return "ProfileCreateFragmentArgs(registerUser=" + this.registerUser + ")";
   }
}
