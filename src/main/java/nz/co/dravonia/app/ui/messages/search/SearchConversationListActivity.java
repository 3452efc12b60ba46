/*
 * Shows the conversation search screen: it sets its layout, then on first creation hosts a
 * SearchFragment whose arguments bundleFromIntent builds from the launching intent.
 */
package nz.co.dravonia.app.ui.messages.search;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import nz.co.dravonia.app.R;

import app.messages.search.SearchFragment;

import videocall.BaseActivity;
import videocall.VideoCallBaseActivity;

public final class SearchConversationListActivity extends VideoCallBaseActivity {

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_search_conversation_list);

    if (savedInstanceState == null) {
      Fragment fragment = new SearchFragment();
      fragment.setArguments(BaseActivity.bundleFromIntent(getIntent()));
      BaseActivity.changeFragment(this, fragment, false, false, 14);
    }
  }

}
