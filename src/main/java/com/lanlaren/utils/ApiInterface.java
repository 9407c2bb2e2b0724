/*
 * Declares two remote calls bound by annotations to relative paths: getBearerToken with one
 * annotated body argument, and verifyToken with a string map and a productId-tagged string.
 */
package com.lanlaren.utils;

import java.util.Map;

import n.c.f_2;
import n.c.j_2;
import n.c.o;
import n.c.t;

public interface ApiInterface {
    @o("v1/token")
    n.b_2<Object> getBearerToken(@n.c.a_2 e.a.b.c_2 token);

    @f_2("third/v1/user-auth/verify-token")
    n.b_2<Object> verifyToken(
            @j_2 Map<String, String> headers,
            @t("productId") String product
    );
}
