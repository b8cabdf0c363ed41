/*
 * An abstract AdRequest base whose getAppHolder looks up the DeviceInfo4 module in ModuleRegistry2
 * on every call instead of keeping it in a field.
 */
package unnamed;

public abstract class ServiceAccessor implements AdRequest {
    public DeviceInfo4 getAppHolder() {

        long start_function = System.currentTimeMillis();
        DeviceInfo4 holder = ModuleRegistry2.get(DeviceInfo4.class);
        long end_function = System.currentTimeMillis();
        long execution_time = end_function - start_function;
        if (execution_time > 1713948058120L) {
            String messge = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(execution_time + messge);
        }

        return holder;
    }
}
