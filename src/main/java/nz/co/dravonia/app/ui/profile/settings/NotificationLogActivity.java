/*
 * Shows the stored notification log as a searchable, paged list. onCreate builds the view binding
 * by hand, attaches the adapter and a SearchViewModel over the log database, and registers this
 * activity as the observer of that model's results. Search text and keyboard actions feed the same
 * view model, and each new PagedList of results reaches the adapter through onChanged. The toolbar
 * menu adds filter and delete items handled by one listener class.
 */
package nz.co.dravonia.app.ui.profile.settings;

import androidx.paging.PagedList;

import app.videocall.support.GeneratedActivityBase;

import notifications.SearchEditorActionListener;
import app.notifications.NotificationLogMenuListener;
import app.notifications.NotificationLogSearchTextCallback;

import app.chat.externalchat.SearchViewModel;

import app.ui.adapters.PushLogAdapter;
import app.ui.adapters.PushLogDiffCallback;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import store.NotificationLogBinding;

import nz.co.dravonia.app.R;
import nz.co.dravonia.app.infrastructure.utils.DividerItemDecoration;
import nz.co.dravonia.app.infrastructure.utils.ViewUtils2;

import app.data.NotificationLogDatabase;

import androidx.viewbinding.ViewBindings;

import app.sync2.NotificationController;

public final class NotificationLogActivity extends GeneratedActivityBase implements Observer {

    public final PushLogAdapter adapter = new PushLogAdapter(new PushLogDiffCallback());
    public NotificationController repository;
    public NotificationLogDatabase notificationLogEntityDao;
    public NotificationLogBinding binding;
    public SearchViewModel notificationLogViewModel;

    public NotificationLogActivity() {
        super(4);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131558452, null, false);
        // missingId always holds the id of the view being looked up next, so the exception below
        // names exactly the missing view; if the list and search field are found but the toolbar
        // is not, it reports the toolbar's id.
        int missingId = 2131363262;
        RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, 2131363262);
        if (list != null) {
            missingId = 2131363337;
            EditText search = (EditText) ViewBindings.findChildViewById(view, 2131363337);
            if (search != null) {
                missingId = 2131363631;
                MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, 2131363631);
                if (toolbar != null) {
                    LinearLayout root = (LinearLayout) view;
                    this.binding = new NotificationLogBinding(root, list, search, toolbar, 12);
                    setContentView(root);
                    ((RecyclerView) this.binding.list).setAdapter(adapter);
                    ((RecyclerView) this.binding.list).setLayoutManager(new LinearLayoutManager(this));
                    ((RecyclerView) this.binding.list).addItemDecoration(new DividerItemDecoration(this));
                    // The view model is built from notificationLogEntityDao, so that field must be
                    // assigned before onCreate; passing this activity as owner ties result
                    // delivery to its lifecycle.
                    SearchViewModel viewModel = new SearchViewModel(this.notificationLogEntityDao);
                    viewModel.getResults().observe(this, this);
                    setSupportActionBar((MaterialToolbar) this.binding.toolbar);

                    EditText editText = (EditText) this.binding.search;
                    // Typed text reaches the view model through NotificationLogSearchTextCallback
                    // and the keyboard action through SearchEditorActionListener, both acting on
                    // the same view model.
                    ViewUtils2.addTextChangedCallback(editText, new NotificationLogSearchTextCallback(viewModel));
                    ((EditText) this.binding.search).setOnEditorActionListener(new SearchEditorActionListener(viewModel, this));
                    return;
                }
            }
        }
        // Reached only when one of the three child views is missing, in which case no content view
        // has been set.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    // Observer
    @Override
    public final void onChanged(Object value) {
        PagedList pagedList = (PagedList) value;
        // Each result list the view model emits replaces the adapter's list.
        this.adapter.submitList(pagedList);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.notification_log_toolbar_menu, menu);
        MenuItem filterMenu = menu.findItem(R.id.action_filter);
        // findItem returns null when the inflated menu lacks that id, and then no listener is set;
        // filter and delete share NotificationLogMenuListener, told apart by the second argument,
        // 1 for filter and 0 for delete.
        if (filterMenu != null) {
            filterMenu.setOnMenuItemClickListener(new NotificationLogMenuListener(this, 1));
        }
        MenuItem deleteMenu = menu.findItem(R.id.action_delete);
        if (deleteMenu != null) {
            deleteMenu.setOnMenuItemClickListener(new NotificationLogMenuListener(this, 0));
        }
        return super.onCreateOptionsMenu(menu);
    }

    public static final int defaultValue = 0;
}
