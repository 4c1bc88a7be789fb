package com.garnera.ddt.bean;

/**
 * Declares no fields of its own, so parsing fills only what BaseBean declares.
 */
public class RepaymentMethodBean extends BaseBean
{
}
