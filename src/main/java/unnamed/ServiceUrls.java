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
}
