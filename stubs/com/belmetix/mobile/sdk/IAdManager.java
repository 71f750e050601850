// Stand-in for the Belmetix ad SDK's ad manager type, which no registry here serves.
package com.belmetix.mobile.sdk;

public interface IAdManager
{
}
