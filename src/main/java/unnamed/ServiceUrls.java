/*
 * Holds the web service base addresses used by the app as public static strings. The fields are
 * not final, so any code can reassign one at run time and every later reader sees the new value.
 * Several fields hold identical addresses, and all of them point to one of two hosts.
 */
package unnamed;

public class ServiceUrls {
    /**
     * Some addresses end without a trailing slash and others with one, so callers appending a
     * method path must know which form the field they use has.
     */
    public static String mainServiceUrl = "https://crm.insurer.example/B2CMobileService/MainService.svc";
    public static String mainServiceAltUrl = "https://crm.insurer.example/B2CMobileService/MainService.svc";
    /**
     * These two end in a slash and name static folders, so callers append only a file name.
     */
    public static String htmlUrl = "https://crm.insurer.example/B2CMobileService/static/html/";
  public static String drawableUrl = "https://crm.insurer.example/B2CMobileService/static/drawable/";
	  public static String crmServiceUrl = "https://mobile.insurer.example/CRM/CRMService.svc/";
    public static String policyServiceUrl = "https://mobile.insurer.example/HostMyRestLive/PolicyServices.svc/";
    public static String newBusinessServiceUrl = "https://mobile.insurer.example/Hostmyrestlive/NewBusiness.svc/";
    public static String b2cServiceUrl = "https://mobile.insurer.example/HostMyRESTLive/B2CMobServices.svc/";
    public static String myShriramServiceUrl = "https://mobile.insurer.example/HostMyRESTLive/B2CMobServices.svc";
    public static String myShriramServiceAltUrl = "https://mobile.insurer.example/CRM/CRMService.svc";
    public static String baseUrl = "https://crm.insurer.example/B2CMobileService/MainService.svc";
    public static String baseServiceUrl = "https://mobile.insurer.example/HostMyRESTLive/B2CMobServices.svc";
    public static String serviceBaseUrl = "https://mobile.insurer.example/HostMyRESTLive/B2CMobServices.svc";
    public static String serviceUrl = "https://mobile.insurer.example/CRM/CRMService.svc";
    public static String primaryUrl = "https://mobile.insurer.example/CRM/CRMService.svc";
    public static String secondaryUrl = "https://mobile.insurer.example/CRM/CRMService.svc";
    public static String altServiceUrl = "https://mobile.insurer.example/HostMyRESTLive/B2CMobServices.svc";
    public static String leadServiceUrl = "https://mobile.insurer.example/HostMyRESTLive/B2CMobServices.svc";
    public static String planServiceUrl = "https://mobile.insurer.example/HostMyRestLive/PolicyServices.svc/";
    public static String portalServiceUrl = "https://mobile.insurer.example/HostMyRESTLive/B2CMobServices.svc";
    public static String portalServiceAltUrl = "https://mobile.insurer.example/HostMyRESTLive/B2CMobServices.svc";
}
