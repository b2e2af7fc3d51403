package com.lorvora.selfcare_lite;

import java.util.ArrayList;

/**
 * Process-wide static state shared by every screen.
 */
public class GlobalState
{

  public static int bannerIndex;

  /**
   * An unsynchronized list, so it should only be touched from one thread.
   */
  public static ArrayList<TextPair> entries = new ArrayList();
}
