package com.torreren.criticalpatients.FBH.model;

/**
 * Reply type of RetroInterface.logIn (new_login). No code calls it or reads its content, so it
 * declares no fields.
 */
public class LogIn {
}
