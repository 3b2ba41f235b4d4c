package com.belsatec.user.backend;

/** Paths of one area of the app (see Backend). */
class InsuranceRoutes {
    static void register(Backend backend) {
    }
}
