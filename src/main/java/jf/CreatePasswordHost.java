package jf;

/**
 * The activity that hosts CreatePasswordFragment (CreatePasswordActivity); the fragment closes it
 * once the new password is saved.
 */
public interface CreatePasswordHost {
}
