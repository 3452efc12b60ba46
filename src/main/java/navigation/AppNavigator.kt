package navigation

/** The navigator the graph hands out (IntentNavigator), under the name the security settings cast it to. */
typealias AppNavigator = IntentNavigator
