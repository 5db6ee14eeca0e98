/*
 * Mutable pair of PointSample values; set overwrites both and returns this, so calls can chain.
 */
package unnamed;

public class EndpointPair {
   public PointSample first;
   public PointSample second;

   public EndpointPair set(PointSample first, PointSample second) {
      this.first = first;
      this.second = second;
      return this;
   }
}
