package com.belsatec.user.backend;

/** Paths of one area of the app (see Backend). */
class HomeRoutes {
    static void register(Backend backend) {
    }
}
