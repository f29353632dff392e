package app.model

/** The signed-in session, under the name the session sources and request builders give it. */
typealias UserSession = Session
