/*
 * Wraps a UserService directly in the IUserService Stub.Proxy and sends one shell line through it.
 * This is the path MethodStatusUtils.shizukuOrShell takes with Shizuku. The command's standard
 * output comes back in order, and its standard error is left out.
 */
package com.example.ourom.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The Shizuku path of MethodStatusUtils.shizukuOrShell: a command sent through the IUserService
 * proxy runs in UserService and its standard output comes back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UserServiceTest {

    @Test
    public void execLineThroughTheBinderReturnsTheStandardOutput() {
        IUserService proxy = new IUserService.Stub.Proxy(new UserService());
        assertEquals("a\nb\n", proxy.execLine("echo a; echo b; echo err >&2"));
    }

}
