class playmp3 {
    public static void main(String[] args) {
        // The sound is given as a file URL to a local path.
        new SoundWrap("file:///C://JavaApplications//cd.mp3").start(); 
    }
}
