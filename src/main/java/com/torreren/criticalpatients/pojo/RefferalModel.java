package com.torreren.criticalpatients.pojo;

/**
 * Reply type of refferalEtName (setRefferalApi). Callers keep the body but read nothing from it,
 * so it declares no fields.
 */
public class RefferalModel {
}
