/*
 * Declares a class whose only member is an empty private method.
 */
package com.ellelor.s_health;

public class AAA
{
    private void MAIN(){
    }
}
