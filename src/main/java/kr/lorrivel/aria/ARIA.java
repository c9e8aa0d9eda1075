/*
 * Entry point that only runs ARIAEngine.ARIA_test, ignoring any exception it throws.
 */
package kr.lorrivel.aria;

public class ARIA 
{
	public static void main(String[] args) 
	{
		try
		{
			ARIAEngine.ARIA_test();
		}catch(Exception e){ }
	}

}
