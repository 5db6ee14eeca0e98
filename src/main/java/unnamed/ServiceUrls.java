package unnamed;

public class ServiceUrls {
    public static String mainServiceUrl = "http://crm.insurer.example/B2CMobileService/MainService.svc";
    public static String mainServiceAltUrl = "http://crm.insurer.example/B2CMobileService/MainService.svc";
    public static String htmlUrl = "http://crm.insurer.example/B2CMobileService/static/html/";
  public static String drawableUrl = "http://crm.insurer.example/B2CMobileService/static/drawable/";
	  public static String crmServiceUrl = "http://mobile.insurer.example/CRM/CRMService.svc/";
    public static String policyServiceUrl = "http://mobile.insurer.example/HostMyRestLive/PolicyServices.svc/";
    public static String newBusinessServiceUrl = "http://mobile.insurer.example/Hostmyrestlive/NewBusiness.svc/";
    public static String b2cServiceUrl = "http://mobile.insurer.example/HostMyRESTLive/B2CMobServices.svc/";
    public static String myShriramServiceUrl = "http://mobile.insurer.example/HostMyRESTLive/B2CMobServices.svc";
    public static String myShriramServiceAltUrl = "http://mobile.insurer.example/CRM/CRMService.svc";
    public static String baseUrl = "http://crm.insurer.example/B2CMobileService/MainService.svc";
    public static String baseServiceUrl = "http://mobile.insurer.example/HostMyRESTLive/B2CMobServices.svc";
    public static String serviceBaseUrl = "http://mobile.insurer.example/HostMyRESTLive/B2CMobServices.svc";
    public static String serviceUrl = "http://mobile.insurer.example/CRM/CRMService.svc";
    public static String primaryUrl = "http://mobile.insurer.example/CRM/CRMService.svc";
    public static String secondaryUrl = "http://mobile.insurer.example/CRM/CRMService.svc";
    public static String altServiceUrl = "http://mobile.insurer.example/HostMyRESTLive/B2CMobServices.svc";
    public static String leadServiceUrl = "http://mobile.insurer.example/HostMyRESTLive/B2CMobServices.svc";
    public static String planServiceUrl = "http://mobile.insurer.example/HostMyRestLive/PolicyServices.svc/";
    public static String portalServiceUrl = "http://mobile.insurer.example/HostMyRESTLive/B2CMobServices.svc";
    public static String portalServiceAltUrl = "http://mobile.insurer.example/HostMyRESTLive/B2CMobServices.svc";
}
