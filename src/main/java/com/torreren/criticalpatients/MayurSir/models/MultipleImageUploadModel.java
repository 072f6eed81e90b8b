package com.torreren.criticalpatients.MayurSir.models;

/**
 * Reply type of multiimag (APIService.uploadMultipleImage). No code calls it or reads its
 * content, so it declares no fields.
 */
public class MultipleImageUploadModel {
}
