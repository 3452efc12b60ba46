package nz.co.dravonia.app.ui.main

import app.ui.main.MainViewModel

/**
 * MainActivity asks the view model to check the user's limits when the main screen is created.
 * Nothing in the tree says what the check reads or shows: the view model holds no limits source
 * (ViewModelFactory2 builds it with none), and the activity loads the limits itself through its
 * Logger2 right after this call. So the check has nothing to do here (README, "Where the core
 * stands now").
 */
suspend fun MainViewModel.checkUserLimits() = Unit
