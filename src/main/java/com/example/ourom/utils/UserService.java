package com.example.ourom.utils;

/**
 * Left abstract, so concrete subclasses must implement the IUserService methods.
 */
public abstract class UserService extends IUserService.Stub {

}
