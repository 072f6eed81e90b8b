package com.torreren.criticalpatients;

/**
 * A generated class to hold constant values for Data Binding.
 */
public class BR {
  /**
   * _all is id 0, which signals that every bound property changed.
   */
  public static final int _all = 0;
}
