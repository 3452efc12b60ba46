package app.inject
