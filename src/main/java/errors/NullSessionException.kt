package errors

/** The video SDK gave no session for a join (JoinVideoCall takes the failure path with it). */
object NullSessionException : Exception("The video session could not be joined")
