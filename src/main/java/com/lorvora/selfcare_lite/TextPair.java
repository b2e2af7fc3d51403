/*
 * Mutable holder of two strings, a label and a value; both stay null until their setters are
 * called.
 */
package com.lorvora.selfcare_lite;

/*
 * Holds a label/value pair of strings
 */
public class TextPair
{
  private String label;

  private String value;

  public String getLabel() {
    return label;
  }

  public void setLabel(String label) {
    this.label = label;
  }

  public String getValue() {
    return value;
  }

  public void setValue(String value) {
    this.value = value;
  }

}
