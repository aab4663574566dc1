package com.ralsazo.oua;

import com.ralsazo.oua.backend.StandInBackend;

import org.junit.Test;

/**
 * The start command (README "Start"), not a test: kept out of the default run.
 * <pre>
 * mvn -B test -Dtest=Launch -Doua.data=src/test/resources/start-example.json -Doua.login=role_del:ZGTR
 * </pre>
 * Starts the stand-in backend with the answers of the data file that oua.data names (none: empty), saves the login
 * that oua.login gives as role:memberType[:mobile] (none: logged out), starts the launcher activity and prints the
 * screen the app lands on and the requests that reached the stand-in.
 */
public class Launch extends AppRun {

    @Test
    public void launch() throws Exception {
        String data = System.getProperty("oua.data", "");
        if (!data.isEmpty()) {
            backend.load(data);
        }
        String login = System.getProperty("oua.login", "");
        if (!login.isEmpty()) {
            String[] parts = login.split(":");
            // With no second part the member type defaults to ZGTR, so "role_del" alone saves
            // role_del:ZGTR; a third part, when given, becomes the mobile.
            Login saved = new Login(parts[0], parts.length > 1 ? parts[1] : "ZGTR");
            if (parts.length > 2) {
                saved.mobile(parts[2]);
            }
            saved.save();
        }
        start();
        // The 2000 ms settle time can be changed with oua.wait, in milliseconds, before the screen
        // is read.
        pause(Long.getLong("oua.wait", 2_000));
        System.out.println("== screen\n" + screen());
        System.out.println("== requests to the stand-in");
        for (StandInBackend.Request request : backend.requests()) {
            // A request with variables prints them; any other request prints its raw body.
            System.out.println(request.route + " " + (request.variables != null ? request.variables : request.body));
        }
    }
}
