package com.belsatec.user.backend;

/** Paths of one area of the app (see Backend). */
class OrderRoutes {
    static void register(Backend backend) {
    }
}
